// Stand-in for the host's base of cores: a core answers its clients later on the main thread, on the host bus and the plug-in bus.
package com.yymobile.core;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;

public abstract class AbstractBaseCore {
    protected static void notifyClients(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(event);
                Object pluginBus = EventApi.getPluginBus("plugin_pluginunionmain");
                if (pluginBus != null) {
                    ((RxBus) pluginBus).post(event);
                }
            }
        });
    }
}
