// Stand-in for the host's image helpers.
package com.yy.mobile.util;

import android.graphics.Bitmap;

public class YYImageUtils {
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
