/*
 * Exposes queryYbHistory in the JavaScript ui module, taking a JSON argument, a cross-process
 * Context, the page's UiJsParam and a callback, none of which the handler reads.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class QueryYbHistory {
    private static final String TAG = "QueryYbHistory";

    @JsMethod(module = "ui", methodName = "queryYbHistory")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Always returns an empty string rather than ResultData JSON, and never invokes the
        // callback.
        return "";
    }
}
