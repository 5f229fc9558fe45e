// Stand-in for the host's config-centre library: the plug-ins' configs, each parsed from the values the host's config server hands in.
package com.example.configcenter;

import com.google.gson.Gson;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Publess {
    private static final String TAG = "Publess";
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, BaseConfig<?>> CONFIGS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> VALUES = new ConcurrentHashMap<>();

    private Publess() {
    }

    public static Gson gson() {
        return GSON;
    }

    /** Loads a plug-in's configs and parses each from the values held for it (its default when none). */
    public static void init(PluginInitialization initialization) {
        Map<Class<?>, BaseConfig<?>> configs = new HashMap<>();
        initialization.loadInto(configs);
        CONFIGS.putAll(configs);
        for (BaseConfig<?> config : configs.values()) {
            apply(config);
        }
    }

    /** The host's config server hands in the values of the config of that name; a loaded config parses them. */
    public static void update(String name, Map<String, String> values) {
        VALUES.put(name, values);
        for (BaseConfig<?> config : CONFIGS.values()) {
            if (config.getName().equals(name)) {
                apply(config);
            }
        }
    }

    private static Object apply(BaseConfig<?> config) {
        Map<String, String> values = VALUES.get(config.getName());
        MLog.info(TAG, "config %s/%s: %s", config.getBssCode(), config.getName(), values);
        return values != null ? config.dataParser().parse(values) : config.defaultValue();
    }
}
