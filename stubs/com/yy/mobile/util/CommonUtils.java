// Stand-in for the host's device helpers: the device id is the platform's ANDROID_ID.
package com.yy.mobile.util;

import android.content.Context;
import android.provider.Settings;

public class CommonUtils {
    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
