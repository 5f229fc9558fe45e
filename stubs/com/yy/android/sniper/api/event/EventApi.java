// Stand-in for the host's Sniper library: the plug-in buses by name.
package com.yy.android.sniper.api.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventApi {
    private static final Map<String, Object> pluginBuses = new ConcurrentHashMap<>();

    public static void registerPluginBus(String name, Object bus) {
        pluginBuses.put(name, bus);
    }

    public static Object getPluginBus(String name) {
        return pluginBuses.get(name);
    }
}
