/*
 * A single overlay TextView, held through a soft reference, is added to the window manager on the
 * main thread and then counts Choreographer frame callbacks. Each callback counts one frame and
 * posts the next one. Once a second of frame time has passed, the count is shown and restarted.
 * Counting stops by itself when the view has no parent, since doFrame then posts no further
 * callback.
 */
package com.yy.mobile.ui.widget.fps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;

import java.lang.ref.SoftReference;

/**
 * A debug overlay window that shows the frames drawn per second.
 */
public class FpsView extends TextView implements Choreographer.FrameCallback {
    private static final String TAG = "FpsView";
    private static SoftReference<FpsView> instance;

    private final WindowManager wm;
    private long mWindowStart;
    private int mFrames;

    private FpsView(Context context) {
        super(context);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setTextColor(Color.GREEN);
        setGravity(Gravity.CENTER);
    }

    /**
     * Built on the application context, so it does not hold an activity. If the soft reference has
     * been cleared, a new view is made.
     */
    public static synchronized FpsView instance(Context context, String packageName) {
        if (instance == null || instance.get() == null) {
            instance = new SoftReference<>(new FpsView(context.getApplicationContext()));
        }
        return instance.get();
    }

    /**
     * Puts the overlay at (x, y) with the given size, in pixels, and starts counting.
     */
    public void addToStage(final int x, final int y, final int width, final int height) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Already attached: a repeated call neither adds the view again nor starts a
                // second frame loop.
                if (getParent() != null) {
                    return;
                }
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.RGBA_8888);
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.x = x;
                params.y = y;
                wm.addView(FpsView.this, params);
                MLog.info(TAG, "addToStage");
                // Zero marks the counting window as not started, so the first frame's time opens
                // it.
                mWindowStart = 0;
                Choreographer.getInstance().postFrameCallback(FpsView.this);
            }
        });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (getParent() == null) {
            return;
        }
        if (mWindowStart == 0) {
            mWindowStart = frameTimeNanos;
        }
        mFrames++;
        // One second in nanoseconds. For example, with a frame every 16.6 ms the count is about 60
        // when the window closes.
        if (frameTimeNanos - mWindowStart >= 1000000000L) {
            setText(mFrames + " fps");
            mFrames = 0;
            mWindowStart = frameTimeNanos;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
