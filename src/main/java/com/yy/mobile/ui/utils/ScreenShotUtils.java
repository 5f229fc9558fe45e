/*
 * Builds composite images by stacking two bitmaps vertically, with the first on top and the second
 * below it. The first comes from a view, a screen region below the status bar, or a given bitmap.
 * The view-based methods capture through each view's drawing cache, and bitmap2Bytes encodes any
 * bitmap as PNG. combineView stores its intermediates in the fields bitmap1, bitmap2 and
 * combineBitmap, so those fields hold only the last call's results.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;

import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 截屏工具类
 */
public class ScreenShotUtils {
    public Map<String, Bitmap> combineView(Activity context, int screenHeight, View viewSecond) {
        // The returned map holds the cropped screenshot under one key and the stacked result under
        // the other; the stacked entry is null if either part is null.
        Map<String, Bitmap> fileInfo = new HashMap<String, Bitmap>();
        bitmap1 = takeScreenShot(context, screenHeight);
        fileInfo.put("gallery_combine_photo_first", bitmap1);
        // The view's drawing-cache bitmap is used as is, so it stays tied to that view's cache.
        bitmap2 = convertViewToBitmap(viewSecond);
        combineBitmap = combineBitmap(bitmap1, bitmap2);
        fileInfo.put("gallery_combine_photo_final", combineBitmap);
        return fileInfo;
    }

    public Bitmap combineView(View viewFirst, View viewSecond) {
        bitmap1 = convertViewToBitmap(viewFirst);
        bitmap2 = convertViewToBitmap(viewSecond);
        combineBitmap = combineBitmap(bitmap1, bitmap2);
        return combineBitmap;
    }


    /**
     * Bitmap转Bytes
     *
     * @return
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        try {
            // The bytes are taken before close, and closing a ByteArrayOutputStream has no effect,
            // so the catch only logs.
            baos.close();
        } catch (Throwable e) {
            MLog.error("zy", "bitmap2Bytes IO EXCEPTION");
        }
        return bytes;
    }

    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Bitmap combineBitmap;

    /**
     * 获取指定Activity状态栏以下指定高度的截屏
     *
     * @param activity
     * @return
     */
    private Bitmap takeScreenShot(Activity activity, int screenHeight) {

        View view = activity.getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // b1 is the decor view's whole-window cache, from which the strip below the status bar is
        // cut.
        Bitmap b1 = view.getDrawingCache();

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the first row below the status bar. Example: a 60 px status bar with
        // screenHeight 1000 copies rows 60 to 1059 across the full screen width. screenHeight plus
        // the status bar height must not exceed the cache height, or createBitmap throws.
        int statusBarHeight = frame.top;
        screenWidth = ResolutionUtils.getScreenWidth(activity);

        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, screenWidth, screenHeight);

        // createBitmap can return the source itself when the region covers the whole bitmap, so
        // the cache is recycled only when a separate copy was made.
        if (!b.equals(b1)) {
            b1.recycle();
        }

        // Destroying the cache after the crop stops the decor view from keeping the full-window
        // bitmap.
        view.destroyDrawingCache();

        return b;
    }

    /**
     * Set to the screen width on each takeScreenShot call and used as the crop width.
     */
    private int screenWidth;

    /**
     * 在指定的Bitmap上添加一个View至一个新的Bitmap
     *
     * @return 合并后的Bitmap图片
     */
    private Bitmap combineBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap1 == null || bitmap2 == null) {
            return null;
        }

        int bit1Width = bitmap1.getWidth();
        int bit1Height = bitmap1.getHeight();
        int bit2Width = bitmap2.getWidth();
        int bit2Height = bitmap2.getHeight();

        // Output width comes from the second bitmap only. With a 1080x1000 top and a 720x300
        // bottom the result is 720x1300, and the top's right side beyond 720 px is clipped.
        Bitmap newbmp = Bitmap.createBitmap(bit2Width,
                bit1Height + bit2Height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        cv.drawBitmap(bitmap1, 0, 0, null);
        cv.drawBitmap(bitmap2, 0, bit1Height, null);
        cv.save();
        cv.restore();
        return newbmp;
    }

    public Bitmap convertViewToBitmap(View view) {
        // Enabling and then building the cache makes getDrawingCache return the view's current
        // rendering; the cache stays enabled afterward.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    public Bitmap screenTwoViewToBitmap(View viewFirst, View viewSecond) {
        String filePath = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (hasSDCard) {
            filePath = Environment.getExternalStorageDirectory().toString()
                    + File.separator + String.valueOf(System.currentTimeMillis()) + ".png";
        } else
            filePath = Environment.getDownloadCacheDirectory().toString()
                    + File.separator + String.valueOf(System.currentTimeMillis()) + ".png";

        Bitmap bitmap1 = convertViewToBitmap(viewFirst);
        Bitmap bitmap2 = convertViewToBitmap(viewSecond);

        // Null when either capture is null, since combineBitmap returns null for a missing part.
        Bitmap combineBitmap = combineBitmap(bitmap1, bitmap2);

        return combineBitmap;
    }

    public Bitmap combineTwoBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        String filePath = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (hasSDCard) {
            filePath = Environment.getExternalStorageDirectory().toString()
                    + File.separator + String.valueOf(System.currentTimeMillis()) + ".png";
        } else
            filePath = Environment.getDownloadCacheDirectory().toString()
                    + File.separator + String.valueOf(System.currentTimeMillis()) + ".png";

        Bitmap combineBitmap = combineBitmap(bitmap1, bitmap2);

        return combineBitmap;
    }


    /**
     * 直接取View的绘图缓存
     *
     * @param view
     * @return
     */
    public Bitmap simpleConvertViewToBitmap(View view) {
        // Builds the cache explicitly without enabling it, so the view's drawing-cache setting is
        // left unchanged.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    public Bitmap convertViewToBitmap(View view, int bitmapWidth, int bitmapHeight) {
        // Draws the view into a fresh ARGB_8888 bitmap of the given size instead of using the
        // drawing cache; any part of the view outside that size is clipped.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }




}
