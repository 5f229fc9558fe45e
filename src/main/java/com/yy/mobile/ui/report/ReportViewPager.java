/*
 * A ViewPager that drops drag-move events both when deciding to intercept and when handling
 * touches, so the user cannot swipe between pages.
 */
package com.yy.mobile.ui.report;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yy.mobile.util.log.MLog;

public class ReportViewPager extends ViewPager {
    private static final String TAG = "ReportViewPager";

    public ReportViewPager(Context context) {
        super(context);
    }

    public ReportViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 复写了举报面板的事件分发方法，MOVE事件既不拦截也不处理，
     * 所以ViewPager无法通过手势滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Only ACTION_MOVE is dropped; every other action, including DOWN and UP, is passed to
            // ViewPager unchanged.
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                return false;
            }
            return super.onTouchEvent(ev);
        } catch (Throwable t) {
            MLog.error(TAG, "onTouchEvent error = " + ev);
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            MLog.error(TAG, "onInterceptTouchEvent error = " + ev);
            return false;
        }
    }

}
