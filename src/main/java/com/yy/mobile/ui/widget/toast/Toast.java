/*
 * Wraps the platform toast so that any thread can make, show or cancel one. Both show and cancel
 * hand a Runnable to runOnMain, which runs it at once when the caller is already on the main
 * looper's thread and otherwise posts it through one Handler shared by all instances. The platform
 * toast is created only inside the show runnable, so a cancel that runs before any show finds
 * mToast null and does nothing.
 */
package com.yy.mobile.ui.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A system toast that may be made and shown from any thread: it is built and shown on the main
 * thread.
 */
public class Toast {

    /**
     * Bound to the main looper, so a runnable posted here runs on the main thread whichever thread
     * posts it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final CharSequence mText;
    private final int mDuration;
    private android.widget.Toast mToast;

    private Toast(Context context, CharSequence text, int duration) {
        // The application context is kept when there is one, so a toast posted for later does not
        // hold on to an activity; otherwise the given context is used as is.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mText = text;
        mDuration = duration;
    }

    /**
     * duration: 0 short, 1 long.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(context, text, duration);
    }

    public static Toast makeText(Context context, int textId, int duration) {
        return new Toast(context, context.getText(textId), duration);
    }

    public void show() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Each show builds a new platform toast and overwrites mToast, so a later cancel
                // reaches only the most recently shown one.
                mToast = android.widget.Toast.makeText(mContext, mText, mDuration);
                mToast.show();
            }
        });
    }

    public void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // Comparing loopers tells whether the caller is on the main thread, where running inline
        // keeps the call synchronous.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
