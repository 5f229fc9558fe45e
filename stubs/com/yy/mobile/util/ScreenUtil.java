// Stand-in for the host's screen helper.
package com.yy.mobile.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
