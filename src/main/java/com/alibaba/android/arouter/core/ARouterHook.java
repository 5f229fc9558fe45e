/*
 * Sets up the router's shared state: it sets the router's executor to the thread pool the task
 * helper supplies, and gives the interceptor index and interceptor list new containers. The new
 * index rejects a second entry for a key it already holds.
 */
package com.alibaba.android.arouter.core;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.taskexecutor.YYTaskExecutorHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARouterHook {
    public static void changeImplement() {
        ARouter.setExecutor(YYTaskExecutorHelper.INSTANCE.getIOThreadPool());
        // Assigning a new empty map drops access to anything the previous index held, so this call
        // has to come before interceptors are registered.
        Warehouse.interceptorsIndex = new UniqueKeyHashMap<>("More than one interceptors use same priority [%s]");
        Warehouse.interceptors = new CopyOnWriteArrayList<>();
    }

    /**
     * A hash map with no ordering; its only addition is rejecting duplicate keys on put.
     */
    public static class UniqueKeyHashMap<K, V> extends ConcurrentHashMap<K, V> {

        private String tipText;

        public UniqueKeyHashMap(String exceptionText) {
            this.tipText = exceptionText;
        }

        @Override
        public V put(@NonNull K key, @NonNull V value) {
            if (containsKey(key)) {
                throw new RuntimeException(String.format(tipText, key));
            } else {
                return super.put(key, value);
            }
        }
    }
}
