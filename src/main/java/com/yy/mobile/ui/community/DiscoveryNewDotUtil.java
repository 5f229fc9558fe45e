/*
 * Stores and reads one int in the shared preferences for each pair of key prefix and guild id.
 */
package com.yy.mobile.ui.community;

import com.yy.mobile.util.pref.CommonPref;

public class DiscoveryNewDotUtil {
    public static final String DISCOVERY_NEW_TIMES = "discovery_new_times";
    public static final String DISCOVERY_DOT_TIMES = "discovery_dot_times";

    public static void saveLastTime(String key, int guild_id, int times){
        // The stored key is the prefix plus the decimal guild id, e.g. DISCOVERY_NEW_TIMES with
        // guild 42 gives discovery_new_times42.
        CommonPref.instance().putInt(key+String.valueOf(guild_id),times);
    }

    public static int getLastTime(String key, int guild_id) {
        return CommonPref.instance().getInt( key+String.valueOf(guild_id),0);
    }

}
