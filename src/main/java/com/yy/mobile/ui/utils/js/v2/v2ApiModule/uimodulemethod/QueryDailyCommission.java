/*
 * Exposes queryDailyCommission in the JavaScript ui module; the handler ignores its JSON argument,
 * context and callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class QueryDailyCommission {

    private static final String TAG = "QueryDailyCommission";
    @JsMethod(module = "ui", methodName = "queryDailyCommission")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String jsParam,
            @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        ResultData resultData = new ResultData();
        // Returns a freshly built ResultData serialized to JSON, so the code is always its
        // default. The callback is never called, so a page waiting on it gets no answer.
        return JsonParser.toJson(resultData);
    }
}
