// Stand-in for the host's image loader: fetches the url (java.net), decodes it with BitmapFactory and shows it, or the default picture.
package com.yy.mobile.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public class ImageLoader {
    private static final LruCache<String, BitmapDrawable> CACHE = new LruCache<>(32);

    public interface ImageLoadListener<T> {
        void onLoadFailed(Exception e);

        void onResourceReady(T resource);
    }

    public interface BitmapLoadListener {
        void onLoadFailed(Exception e);

        void onResourceReady(Bitmap bitmap);
    }

    public static boolean isGif(String url) {
        return path(url).endsWith(".gif");
    }

    public static boolean isJpg(String url) {
        String path = path(url);
        return path.endsWith(".jpg") || path.endsWith(".jpeg");
    }

    private static String path(String url) {
        if (url == null) {
            return "";
        }
        int end = url.indexOf('?');
        return (end < 0 ? url : url.substring(0, end)).toLowerCase(Locale.US);
    }

    /** Shows the default picture until the url's picture is decoded; it stays when that fails. */
    public static void loadImage(final ImageView view, String url, int defaultResId) {
        view.setImageResource(defaultResId);
        loadImage(view, url, -1, -1, null);
    }

    /** A width or height of -1 keeps the picture's own size. */
    public static void loadImage(final ImageView view, String url, final int width, final int height,
                                 final ImageLoadListener<Object> listener) {
        loadBitmap(view.getContext(), url, new BitmapLoadListener() {
            @Override
            public void onLoadFailed(Exception e) {
                MLog.error("ImageLoader", "load " + url + " failed", e);
                if (listener != null) listener.onLoadFailed(e);
            }

            @Override
            public void onResourceReady(Bitmap bitmap) {
                Bitmap shown = width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
                view.setImageBitmap(shown);
                if (listener != null) listener.onResourceReady(shown);
            }
        });
    }

    /** Decodes on the io pool and answers on the main thread. */
    public static void loadBitmap(Context context, final String url, final BitmapLoadListener listener) {
        YYTaskExecutor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    error = new IOException("not a picture: " + url);
                }
            } catch (IOException e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Exception failure = error;
            YYTaskExecutor.postToMainThread(() -> {
                if (failure != null) {
                    listener.onLoadFailed(failure);
                } else {
                    listener.onResourceReady(result);
                }
            });
        });
    }

    public static BitmapDrawable getBitmapFromCache(String url, ImageConfig config) {
        return CACHE.get(url);
    }

    public static void addBitmapToCache(String url, BitmapDrawable drawable, ImageConfig config) {
        CACHE.put(url, drawable);
    }
}
