/*
 * Adds to UIDelegate a call that takes module, method, parameter, callback and context and returns
 * a string, plus a hook that receives web view settings as JSON.
 */
package com.yy.mobile.ui.utils.js.delegate;

import android.content.Context;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.json.JSONObject;

public interface UIDelegateExtend extends UIDelegate {
    String invokeFromWebPage(final String module, final String method, final String param, IApiModule.IJSCallback callback, final Context _activity);

    void setWebViewSettings(JSONObject object);
}
