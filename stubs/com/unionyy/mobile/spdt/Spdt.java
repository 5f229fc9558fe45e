// Stand-in for the host's Spdt library: hands out the implementation of an @SpdtExpect type for this build's flavour.
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.ANCHORVIVO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Spdt {
    /** The host this plug-in runs in is the anchorvivo build (BuildConfig.KINDS_INJECT_NAME_ARRAY). */
    private static final Class<?> FLAVOUR = ANCHORVIVO.class;
    private static final Map<Class<?>, Object> ACTUALS = new ConcurrentHashMap<>();

    private Spdt() {
    }

    /**
     * The actual of the expect for this flavour, else its default one (key Void), as the generated
     * lookup class "<expect>$$SpdtLookup" (a map flavour -> actual) lists them; a type without a
     * lookup is its own actual. One instance per type.
     */
    public static <T> T of(Class<T> expect) {
        return expect.cast(ACTUALS.computeIfAbsent(expect, Spdt::create));
    }

    private static Object create(Class<?> expect) {
        try {
            Class<?> actual = expect;
            try {
                Map<?, ?> lookup = (Map<?, ?>) Class.forName(expect.getName() + "$$SpdtLookup", true,
                        expect.getClassLoader()).newInstance();
                actual = (Class<?>) (lookup.containsKey(FLAVOUR) ? lookup.get(FLAVOUR) : lookup.get(Void.class));
            } catch (ClassNotFoundException e) {
                // not flavoured
            }
            return actual.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no actual for " + expect.getName(), e);
        }
    }
}
