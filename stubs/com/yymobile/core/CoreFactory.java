// Stand-in for the host's core factory: the cores that Darts registered.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;

public class CoreFactory {
    public static <T> T getCore(Class<T> cls) {
        return DartsApi.getDartsNullable(cls);
    }
}
