// Stand-in for the host's scheduled tasks: runs each task on a daemon background thread after its delay.
package com.yy.mobile.util.asynctask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledTask {
    private static final ScheduledTask INSTANCE = new ScheduledTask();
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "yy-scheduled");
        t.setDaemon(true);
        return t;
    });

    public static ScheduledTask getInstance() {
        return INSTANCE;
    }

    public void scheduledDelayed(Runnable task, long delayMillis) {
        mExecutor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
