// Stand-in for the host's feature-flag library: one feature's instance and its stored switch.
package com.duowan.mobile.main.feature.wrapper;

import com.duowan.mobile.main.feature.FeatureStorage;

public class FeatureWrapper<T, V> {
    private final T instance;
    private final String key;
    private final FeatureStorage storage;

    public FeatureWrapper(T instance, String key, FeatureStorage storage) {
        this.instance = instance;
        this.key = key;
        this.storage = storage;
    }

    public T instance() {
        return instance;
    }

    /** The stored switch, off until stored. */
    @SuppressWarnings("unchecked")
    public V storageValue() {
        return (V) Boolean.valueOf(storage.getBoolean(key, false));
    }

    public void store(V value) {
        storage.putBoolean(key, (Boolean) value);
    }

    public CharSequence alias() {
        return instance.getClass().getSimpleName();
    }

    public String storageKey() {
        return key;
    }
}
