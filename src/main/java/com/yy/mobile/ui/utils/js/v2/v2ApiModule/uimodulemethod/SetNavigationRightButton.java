/*
 * Passes ui.setNavigationRightButton to the page's JS-support web API on the Activity's UI thread.
 * The injected Context must be an Activity; otherwise nothing is dispatched and the returned
 * ResultData JSON carries code -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetNavigationRightButton {
    private static final String TAG = "SetNavigationRightButton";

    @JsMethod(module = "ui", methodName = "setNavigationRightButton")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsParam,
            @Param(type = ParamType.CONTEXT) final Context context,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        MLog.verbose(TAG, "invoke setNavigationRightButton");
        ResultData resultData = new ResultData();
        Activity act = null;
        if (context != null && context instanceof Activity)
            act = (Activity) context;
        if (act != null) {
            // Activity.runOnUiThread runs the action at once when already on the UI thread and
            // posts it otherwise.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The callback is only handed to the web API here and this method never calls
                    // it itself, so with no available web API or no Activity the page gets no
                    // callback.
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam))
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationRightButton(jsParam, callback);
                }
            });
        } else {
            MLog.error(TAG, "invalid context.");
            resultData.code = -1;
        }

        return JsonParser.toJson(resultData);
    }
}
