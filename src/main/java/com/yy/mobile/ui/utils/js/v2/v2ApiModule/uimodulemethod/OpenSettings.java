/*
 * Handles "ui.openSettings" by launching the system location-source settings screen when the
 * context is an Activity. When no Activity is available, the result carries code 1 and a failure
 * message; otherwise the default ResultData is sent. The same JSON goes quoted to the callback and
 * is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class OpenSettings {
    @JsMethod(module = "ui", methodName = "openSettings")
    public String invoke(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        Activity act = null;
        if (context instanceof Activity) {
            act = (Activity) context;
            act.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        }
        // Success is judged only by having an Activity, not by whether the settings screen
        // actually opened. Here code 1 marks the failure case.
        if (act == null) {
            resultData.code = 1;
            resultData.msg = "open gps location setting page failed!";
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
