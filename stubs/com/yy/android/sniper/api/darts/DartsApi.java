// Stand-in for the host's Sniper library: the service registry that the factory proxies fill; each service is created once, on first use.
package com.yy.android.sniper.api.darts;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class DartsApi {
    private static final Map<Class<?>, Supplier<?>> registry = new HashMap<>();
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    public static synchronized void init(DartsFactory... factories) {
        for (DartsFactory factory : factories) {
            factory.register(registry);
        }
    }

    /** The single instance of the service, or null when no factory registered it. */
    public static synchronized <T> T getDartsNullable(Class<T> api) {
        Object instance = instances.get(api);
        if (instance == null) {
            Supplier<?> supplier = registry.get(api);
            if (supplier == null) {
                return null;
            }
            instance = supplier.get();
            instances.put(api, instance);
        }
        return api.cast(instance);
    }
}
