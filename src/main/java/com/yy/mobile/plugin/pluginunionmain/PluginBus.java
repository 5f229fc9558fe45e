package com.yy.mobile.plugin.pluginunionmain;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;

/**
 * The plug-in's own event bus, registered with EventApi under the plug-in's bus name.
 */
public class PluginBus {
    public static final String BUS_NAME = "plugin_pluginunionmain";
    private static RxBus bus;

    /**
     * Synchronized so that concurrent first calls build a single RxBus and register it with
     * EventApi only once. Later calls return that same bus.
     */
    public static synchronized RxBus get() {
        if (bus == null) {
            bus = new RxBus();
            EventApi.registerPluginBus(BUS_NAME, bus);
        }
        return bus;
    }
}
