/*
 * Holds two image helpers. One maps a level number to a drawable resource id. The other loads a
 * remote image into a RecycleImageView while a nine-patch placeholder sits behind it as the
 * background.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;

/**
 * 图片辅助类
 *
 */
public class ImageUtils {

    /**
     * 获取飞机item的图标
     * @param level
     * @return
     */
    public static int getComboTaskIconId(int level) {
        // Levels 1 through 9 each map to their own drawable. Any other value, including 0 or a
        // negative, returns 0, which callers must treat as no icon.
        switch (level) {
            case 1:
                return R.drawable.feiji_icon01_32;

            case 2:
                return R.drawable.feiji_icon02_32;

            case 3:
                return R.drawable.feiji_icon03_32;

            case 4:
                return R.drawable.feiji_icon04_32;

            case 5:
                return R.drawable.feiji_icon05_32;

            case 6:
                return R.drawable.feiji_icon06_32;

            case 7:
                return R.drawable.feiji_icon07_32;

            case 8:
                return R.drawable.feiji_icon08_32;

            case 9:
                return R.drawable.feiji_icon09_32;

            default:
                return 0;
        }
    }

    /**
     * 加载公会图像logo类似九宫格图片花的效果
     *
     * @param recycleImageView
     * @param url
     * @param placeholderNinePngId
     */
    public static void loadCorpImageWithNineBg(final RecycleImageView recycleImageView, String url, final int placeholderNinePngId) {
        if(recycleImageView == null) return;

        // The placeholder is set before loading starts, so it shows while the request is pending
        // and stays until the success callback clears it.
        recycleImageView.setBackgroundResource(placeholderNinePngId);
        ImageLoader.loadImage(recycleImageView, url, -1, -1, new ImageLoader.ImageLoadListener<Object>() {
            @Override
            public void onLoadFailed(Exception exception) {
                //加载失败,设置为原始bg
                if (recycleImageView != null) {
                    // On failure the placeholder is set again, so the view ends with the same
                    // background it started with.
                    recycleImageView.setBackgroundResource(placeholderNinePngId);
                }
            }

            @Override
            public void onResourceReady(Object resource) {
                //加载成功,清空原始bg
                if (recycleImageView != null) {
                    // Once the image arrives the background is removed, so the placeholder no
                    // longer draws behind the loaded image.
                    recycleImageView.setBackgroundDrawable(null);
                }
            }

        });
    }
}
