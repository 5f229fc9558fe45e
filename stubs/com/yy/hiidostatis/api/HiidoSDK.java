// Stand-in for the statistics SDK: the device id is the platform's ANDROID_ID.
package com.yy.hiidostatis.api;

import android.content.Context;
import android.provider.Settings;

public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
