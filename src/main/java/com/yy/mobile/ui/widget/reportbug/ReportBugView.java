/*
 * Shows a draggable 48dp floating button in a system-alert window above other apps, and opens the
 * feedback page through ARouter when it is tapped. One instance is kept behind a SoftReference and
 * handed out by instance(). addToStage attaches the window, on the main thread at once or
 * otherwise after a 2 s delay, and then registers a foreground listener that hides the button
 * while the app is in the background. removeFormStage unregisters that listener and detaches the
 * window. The touch listener tracks down, move and up: moves drag the window, and a short press
 * sets clickflag so the click listener that fires next opens the page.
 */
package com.yy.mobile.ui.widget.reportbug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.common.YYAppInfoHolder;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

public class ReportBugView extends LinearLayout {
    private static final String TAG = "ReportBugView";
    /**
     * Cached singleton; a soft reference lets the view be reclaimed under memory pressure, after
     * which instance() builds a new one.
     */
    private static SoftReference<ReportBugView> instance;
    static final byte[] lock = new byte[0];
    private final String packageName = "com.duowan.mobile";
    private View viewTarget;
    private ImageView logo;

    private WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();


    /**
     * Touch point inside the view at ACTION_DOWN, subtracted during a drag so the spot that was
     * grabbed stays under the finger.
     */
    private float xInView;
    private float yInView;
    /**
     * Screen position at ACTION_DOWN, compared with the last position on ACTION_UP to tell a tap
     * from a drag.
     */
    private float xDownInScreen;
    private float yDownInScreen;
    private float xInScreen;
    private float yInScreen;
    /**
     * Zero means not read yet; getStatusBarHeight fills it lazily.
     */
    private int statusBarHeight = 0;

    private Context mContext;
    /**
     * Set on ACTION_UP when the finger barely moved, and read by the click listener, which runs
     * after the touch listener has seen that UP.
     */
    private boolean clickflag = false;

    /**
     * Bound to the main looper so addToWindow can be posted there from other threads.
     */
    private SafeDispatchHandler handler = new SafeDispatchHandler(Looper.getMainLooper());

    private ReportBugView(Context context, String packageName) {
        super(context);
        // The application context outlives any activity and is later used to navigate, which is
        // why the route needs FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        setBackgroundColor(Color.TRANSPARENT);
        getBackground().setAlpha(200);

        logo = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        logo.setLayoutParams(params);
        logo.setImageResource(R.drawable.me_quick_report);

        viewTarget = logo;

        GradientDrawable targetBackground = new GradientDrawable();
        targetBackground.setColor(Color.TRANSPARENT);
        viewTarget.setBackgroundDrawable(targetBackground);
        viewTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickflag) {
                    openBigWindow(mContext);
                }

            }
        });
        viewTarget.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on DOWN and UP lets the view's own click handling still see the
                // gesture; MOVE is consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xInView = event.getX();
                        yInView = event.getY();
                        xDownInScreen = event.getRawX();
                        // Both the down point and the current point subtract the same status bar
                        // height, so the tap threshold compares like with like.
                        yDownInScreen = event.getRawY() - getStatusBarHeight();
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY() - getStatusBarHeight();
                        clickflag = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY() - getStatusBarHeight();
                        updateViewPosition();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // only a short movement counts as a click
                        if (Math.abs(xDownInScreen - xInScreen) < 50 && Math.abs(yDownInScreen - yInScreen) < 50) {
                            clickflag = true;
                        }
                        break;
                }
                return false;
            }
        });
        addView(viewTarget);

    }

    public static ReportBugView instance(Context context, String packageName) {
        // A new view is built both when no reference exists yet and when the soft reference has
        // been cleared.
        if (null == instance || instance.get() == null) {
            synchronized (lock) {
                instance = new SoftReference<>(new ReportBugView(context, packageName));
            }
        } else {
            return instance.get();
        }
        return instance.get();
    }

    private int dpTopx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; at density 3, 48dp gives 48*3+0.5 = 144.5, which truncates
        // to 144.
        return (int) (dp * scale + 0.5f);
    }

    public void removeFormStage() {
        MLog.info(TAG, "removeFormStage");
        try {
            // Acts only while attached, so repeated calls do nothing; the listener is unregistered
            // before the synchronous removal.
            if (getParent() != null) {
                MLog.info(TAG, "wm.removeViewImmediate(this);");
                stop();
                wm.removeViewImmediate(this);
            }
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Errors thrown by the framework during detach are logged and not propagated.
        try {
            super.onDetachedFromWindow();
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }
    }

    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                // Reads the platform's internal status bar dimension by reflection. If that fails,
                // the field stays 0 and the lookup is tried again on the next call.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
        }
        return statusBarHeight;
    }

    private void openBigWindow(Context context) {
        MLog.info(TAG, "click()");
        Activity activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
        if (activity == null) return;
        String className = activity.getLocalClassName();
        // Ignores taps while the feedback screen is already in front, so a second copy is not
        // stacked on it.
        if (className.endsWith("suggest.SuggestActivity")) return;

        ARouter.getInstance().build("/PersonalCenter/Feed_Back").withBoolean("bug_report_entry", true).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void addToStage(int x, int y, int width, int height) {
        MLog.info(TAG, "addToStage");
        // Window work has to run on the main thread; calls from other threads are posted there
        // with a 2000 ms delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addToWindow();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addToWindow();
                }
            }, 2000);
        }
    }

    private void addToWindow() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            MLog.error(TAG, "wm is null");
            return;
        }
        // Detaches any earlier attachment first, so calling this again re-adds the window instead
        // of adding the same view twice.
        if (getParent() != null) {
            MLog.info(TAG, "wm.removeView(this)");
            wm.removeView(ReportBugView.this);
        }

        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        if (null == wmParams) {
            wmParams = new WindowManager.LayoutParams();
        }
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so key input and touches outside the 48dp square go
        // to whatever is underneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.width = dpTopx(mContext, 48);
        wmParams.height = dpTopx(mContext, 48);
        MLog.info(TAG, wmParams.width + "" + " " + wmParams.height + "");
        MLog.info(TAG, viewTarget.getWidth() + "" + "" + " " + viewTarget.getHeight() + "");
        // Initial placement at the right edge of the screen, halfway down.
        wmParams.x = screenWidth;
        wmParams.y = screenHeight / 2;
        wm.addView(ReportBugView.this, wmParams);
        // The foreground listener is registered only after the window has been added; stop()
        // undoes this in removeFormStage.
        start();

    }


    private void updateViewPosition() {
        // For example, a raw x of 500 with a grab offset xInView of 20 puts the window's left edge
        // at 480.
        wmParams.x = (int) (xInScreen - xInView);
        wmParams.y = (int) (yInScreen - yInView);
        wm.updateViewLayout(this, wmParams);
    }

    private void stop() {
        YYAppInfoHolder.removeOnForegoundChangeListener(onChangeListener);
    }

    private void start() {
        YYAppInfoHolder.addOnForegroundChangeListener(onChangeListener);
    }

    private YYAppInfoHolder.OnForegroundChangeListener onChangeListener = new YYAppInfoHolder.OnForegroundChangeListener() {

        @Override
        public void back2Forground() {
            MLog.info(TAG, "--> in front");
            ReportBugView.this.setVisibility(VISIBLE);
            ReportBugView.this.postInvalidate();
        }

        @Override
        public void fore2Background() {
            MLog.info(TAG, "--> not in front");
            // INVISIBLE hides the button but keeps the window and its position, so returning to
            // the foreground only has to make it visible again.
            ReportBugView.this.setVisibility(INVISIBLE);
            ReportBugView.this.postInvalidate();
        }
    };


}
