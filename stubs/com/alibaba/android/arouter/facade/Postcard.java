// Stand-in for the host's ARouter fork: one navigation, its route and the extras handed to the destination.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Uri uri;
    private final RouteMeta routeMeta;
    private final Bundle extras = new Bundle();
    private int flags;
    private Context context;

    /** routeMeta is null when no table holds the path. */
    public Postcard(String path, Uri uri, RouteMeta routeMeta) {
        this.path = path;
        this.uri = uri;
        this.routeMeta = routeMeta;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public RouteMeta getRouteMeta() {
        return routeMeta;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** The route's flags (bit 1: needs login, bit 8: needs network). */
    public int getExtra() {
        return routeMeta == null ? 0 : routeMeta.getExtra();
    }

    /** The context that the navigation starts from (the application's when none was given). */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getFlags() {
        return flags;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            // Merges into the extras; ARouter's Postcard replaces its bundle with the one given.
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }



    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }



    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /** From the application context: see {@link ARouter#navigation(Context, Postcard)}. */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }

    @Override
    public String toString() {
        return "Postcard{path=" + path + ", uri=" + uri + ", extras=" + extras + "}";
    }
}
