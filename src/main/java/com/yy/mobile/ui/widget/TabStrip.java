/*
 * Builds one TextView tab per adapter page inside a single horizontal LinearLayout, which scrolls
 * when the tabs overflow. setViewPager rebuilds all the tabs, wires each tap to setCurrentItem and
 * registers a page listener that recolours the tabs by index. Tabs and pages therefore match by
 * position. The tabs reflect the adapter at the time of setViewPager, so a later change in the
 * page count needs another setViewPager call.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager: one tab per page with its title, a tap shows that page, and the
 * tab of the current page is highlighted.
 */
public class TabStrip extends HorizontalScrollView {
    private static final int COLOR_SELECTED = 0xFFFF8900;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final LinearLayout mTabs;
    private boolean mShouldExpand;

    public TabStrip(Context context) {
        this(context, null);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the inner row to the strip's width, which lets expanded tabs
        // with weight 1 share that width.
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * With expand the tabs share the strip's width equally; otherwise each takes its title's
     * width. Applies to the tabs made by the next setViewPager.
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
    }

    public void setViewPager(final ViewPager pager) {
        mTabs.removeAllViews();
        // The pager must already have its adapter; its count sets the number of tabs.
        PagerAdapter adapter = pager.getAdapter();
        // 12dp of side padding in pixels; for example, density 3 gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally; for example, three tabs in a 900 px
            // strip get 300 px each.
            mTabs.addView(tab, mShouldExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Keeps the highlight in step when the page changes by swipe or by setCurrentItem.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the pager's current page right away, since no page-selected event comes for
        // it.
        select(pager.getCurrentItem());
    }

    /**
     * Every tab is written, so the previous highlight is cleared; a position outside the tabs
     * leaves no tab highlighted.
     */
    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
