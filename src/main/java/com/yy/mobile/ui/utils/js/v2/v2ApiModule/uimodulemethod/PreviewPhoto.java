/*
 * Registers previewPhoto in the JavaScript ui module with a cross-process Context; the handler
 * reads none of its arguments.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class PreviewPhoto {
    private static final String TAG = "PreviewPhoto";

    @JsMethod(module = "ui", methodName = "previewPhoto")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Every call returns an empty string and never invokes the callback, so the page gets no
        // result through it.
        return "";
    }
}
