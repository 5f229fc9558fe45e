// Stand-in for the host's feature-flag library: where the feature switches are kept.
package com.duowan.mobile.main.feature;

public interface FeatureStorage {
    int getInt(String key, int defValue);

    String getString(String key, String defValue);

    boolean getBoolean(String key, boolean defValue);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean isDebug();
}
