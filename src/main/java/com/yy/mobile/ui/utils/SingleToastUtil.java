package com.yy.mobile.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

/**
 * Shows one toast at a time: a new toast replaces the one still showing. Safe to call from any
 * thread; the toast is shown on the main thread.
 */
public class SingleToastUtil {
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside show's Runnable, which always runs on the main thread, so no
     * locking is needed.
     */
    private static Toast sToast;

    public static void showToast(String text) {
        show(BasicConfig.getInstance().getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(BasicConfig.getInstance().getAppContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /** durationMs: 3500 or more shows a long toast, less a short one. */
    public static void showToast(Context context, String text, long durationMs) {
        // Toast has only two lengths, e.g. 2000 ms gives LENGTH_SHORT and 5000 gives LENGTH_LONG.
        show(context, text, durationMs >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String text, final int length) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                // The application context keeps the toast from holding on to an activity.
                sToast = Toast.makeText(context.getApplicationContext(), text, length);
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
