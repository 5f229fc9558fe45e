/*
 * Center-crops a bitmap to a requested width/height ratio by trimming equal amounts from either
 * the left and right or the top and bottom edges.
 */
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;

/**
 * 位图相关工具类
 *
 */
public class BitmapUtils {

    /**
     * 根据比例从上下和左右两个方向同时截取以得到指定比例位图.
     *
     * 注意:该方法不会回收原位图.
     * @param bitmap
     * @param rateF 小数形式的比例宽/高（大于0），
     */
    public static Bitmap cropBitmap(Bitmap bitmap, float rateF) {
        Bitmap output = null;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float rateOriginal = w / h;

        // Example: a 400x200 bitmap has ratio 2; asking for 1 gives wNew 200 and xOffset 100, so
        // columns 100 to 299 are kept at full height.
        if (rateF < rateOriginal) { // 以左右2边向内截取
            float wNew = h * rateF;
            float xOffset = (int) ((w - wNew) / 2);

            output = Bitmap.createBitmap(bitmap,
                    (int) xOffset, 0, (int) wNew, (int) h);
        } else if (rateF > rateOriginal) {// 以上下2边向内截取
            float hNew = w / rateF;
            float hOffset = (int) ((h - hNew) / 2);

            output = Bitmap.createBitmap(bitmap,
                    0, (int) hOffset, (int) w, (int) hNew);
        } else {
            // With equal ratios no copy is made and the input object itself is returned.
            output = bitmap;
        }

        return output;
    }
}
