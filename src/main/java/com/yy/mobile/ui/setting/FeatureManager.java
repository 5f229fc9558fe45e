/*
 * Connects the Features flag library to the app's SharedPreferences. init registers SPStorage as
 * the store, together with a FeaturesFactory, and adds the "pluginunionmain" feature map.
 * SPStorage reads and writes the "Settings" preferences file. A read that throws removes the key
 * and returns the caller's default.
 */
package com.yy.mobile.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.duowan.mobile.main.feature.FeatureStorage;
import com.duowan.mobile.main.feature.Features;
import com.duowan.mobile.main.feature.FeaturesFactory;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.log.MLog;

public class FeatureManager {
    private static final String TAG = "FeatureManager";

    public static void init(){
        Features.init(new SPStorage(), new FeaturesFactory());
        Features.addFeatureMap("pluginunionmain");
    }

    public static class SPStorage implements FeatureStorage {
        /**
         * The preferences are fetched on every call through the app context from BasicConfig; this
         * class keeps no handle.
         */
        private SharedPreferences storage() {
            return SharedPreferencesUtils.getSharedPreferences(BasicConfig.getInstance().getAppContext(), "Settings", Context.MODE_PRIVATE);
        }

        @Override
        public int getInt(String key, int defValue) {
            try {
                return storage().getInt(key, defValue);
            } catch (Throwable e) {
                clearKey(key);
                return defValue;
            }
        }

        @Override
        public String getString(String key, String defValue) {
            try {
                return storage().getString(key, defValue);
            } catch (Throwable e) {
                clearKey(key);
                return defValue;
            }
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            try {
                return storage().getBoolean(key, defValue);
            } catch (Throwable e) {
                clearKey(key);
                return defValue;
            }
        }

        @Override
        public void putInt(String key, int value) {
            // apply updates the in-memory values at once and writes to disk in the background.
            // Write failures are not reported to the caller.
            storage().edit().putInt(key, value).apply();
        }

        @Override
        public void putString(String key, String value) {
            storage().edit().putString(key, value).apply();
        }

        @Override
        public void putBoolean(String key, boolean value) {
            storage().edit().putBoolean(key, value).apply();
        }

        @Override
        public boolean isDebug() {
            // Always false, whatever the build.
            return false;
        }

        private void clearKey(String key) {
            storage().edit().remove(key).apply();
            MLog.error(Log.ERROR, TAG, "clear key:" + key);
        }
    }
}
