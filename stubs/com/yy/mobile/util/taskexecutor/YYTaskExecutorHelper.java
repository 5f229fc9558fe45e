// Stand-in for the host's thread pools: one pool of daemon threads for io work.
package com.yy.mobile.util.taskexecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class YYTaskExecutorHelper {
    public static final YYTaskExecutorHelper INSTANCE = new YYTaskExecutorHelper();
    private final ThreadPoolExecutor mIOPool;

    private YYTaskExecutorHelper() {
        AtomicInteger count = new AtomicInteger();
        mIOPool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "yy-io-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        mIOPool.allowCoreThreadTimeOut(true);
    }

    public ThreadPoolExecutor getIOThreadPool() {
        return mIOPool;
    }
}
