/*
 * Passes ui.setNavigationBarAppearance to the page's JS-support web API on the UI thread, guarded
 * by a non-null Context. The status of that dispatch, not of the appearance change, goes to the
 * callback in single quotes and is returned as JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetNavigationBarAppearance {
    private static final String TAG = "SetNavigationBarAppearance";

    @JsMethod(module = "ui", methodName = "setNavigationBarAppearance")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsParam,
            @Param(type = ParamType.CONTEXT) final Context context,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        MLog.info(TAG, "setNavigationBarAppearance");
        ResultData resultData = new ResultData();
        // Context is only checked for null and is not used otherwise. Without it nothing is posted
        // and the code becomes -1.
        if (context != null) {
            JsMethodUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Errors thrown by the web API are caught and logged here on the UI thread.
                    // They never reach the JavaScript caller or change resultData, which the
                    // runnable does not touch.
                    try {
                        if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam))
                            JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationBarAppearance(jsParam, callback);
                    } catch (Throwable t) {
                        MLog.error(TAG, t);
                    }
                }
            });
        } else {
            MLog.error(TAG, "invalid context.");
            resultData.code = -1;
        }
        // This callback reports only the dispatch status and fires before the posted runnable
        // runs; the callback is also handed to the web API.
        if (callback != null) {
            String str = "'" + JsonParser.toJson(resultData) + "'";
            callback.invokeCallback(str);
        }
        return JsonParser.toJson(resultData);
    }

}
