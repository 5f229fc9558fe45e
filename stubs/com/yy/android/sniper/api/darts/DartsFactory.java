// Stand-in for the host's Sniper library: a module's generated factory proxy, registering its services.
package com.yy.android.sniper.api.darts;

import java.util.Map;
import java.util.function.Supplier;

public interface DartsFactory {
    void register(Map<Class<?>, Supplier<?>> registry);
}
