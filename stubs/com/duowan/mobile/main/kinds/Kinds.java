// Stand-in for the host's Kinds library: the feature maps of the build's flavour, each a generated class of this package.
package com.duowan.mobile.main.kinds;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Kinds {
    private static final String TAG = "Kinds";
    private static final Map<Class<?>, Class<?>> KINDS = new ConcurrentHashMap<>();

    private Kinds() {
    }

    /** Loads each named map (feature -> its implementation for the flavour) that exists. */
    @SuppressWarnings("unchecked")
    public static void addFeatureMap(String[] names) {
        for (String name : names) {
            try {
                KINDS.putAll((Map<Class<?>, Class<?>>) Class.forName("com.duowan.mobile.main.kinds." + name).newInstance());
                MLog.info(TAG, "feature map %s loaded", name);
            } catch (ReflectiveOperationException e) {
                MLog.info(TAG, "no feature map %s", name);
            }
        }
    }

    /** The implementation of a feature for this flavour, else the feature itself. */
    public static Class<?> kindOf(Class<?> feature) {
        Class<?> kind = KINDS.get(feature);
        return kind != null ? kind : feature;
    }
}
