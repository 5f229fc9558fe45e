// Stand-in for the host's JS binder library: what a module hands its binders with each call.
package com.yy.mobile.js;

import android.content.Context;

import java.lang.ref.WeakReference;

public class JsApiParam {
    private WeakReference<? extends Context> contextHolder;

    public WeakReference<? extends Context> getContextHolder() {
        return contextHolder;
    }

    public void setContextHolder(WeakReference<? extends Context> contextHolder) {
        this.contextHolder = contextHolder;
    }
}
