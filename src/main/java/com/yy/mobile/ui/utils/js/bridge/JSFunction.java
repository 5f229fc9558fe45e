/*
 * Base for native handlers that need the Activity hosting the WebView, held weakly so a handler
 * does not keep it alive.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class JSFunction implements INativeHandler {

    protected WeakReference<Activity> mActivityContainWebView;

    public JSFunction(Activity activityContainWebView) {
        mActivityContainWebView = new WeakReference<>(activityContainWebView);
    }
}
