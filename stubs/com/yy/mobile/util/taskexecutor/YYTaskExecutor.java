// Stand-in for the host's task executor: background work on the io pool, main-thread work through the main Looper.
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

public class YYTaskExecutor {
    public static void execute(Runnable task) {
        YYTaskExecutorHelper.INSTANCE.getIOThreadPool().execute(task);
    }

    /** Hands the task to the io pool once the delay has passed on the main Looper. */
    public static void execute(Runnable task, long delayMillis) {
        postToMainThread(() -> execute(task), delayMillis);
    }

    public static void postToMainThread(Runnable task) {
        postToMainThread(task, 0);
    }

    public static void postToMainThread(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
