/*
 * Turns the web page's pull-to-refresh on or off for JavaScript ui.setPullRefreshEnable by passing
 * the isRefresh flag from the JSON argument to the UI delegate's delegateRefreshEable. The
 * ResultData status goes to the callback in single quotes and is returned as bare JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class SetPullRefreshEnable {
    private static final String TAG = "SetPullRefreshEnable";

    @JsMethod(module = "ui", methodName = "setPullRefreshEnable")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "alice setPullRefreshEnable");
        ResultData resultData = new ResultData();
        try {
            // When FP.empty reports param as empty, or there is no delegate, nothing changes and
            // the code stays at its default.
            if (!FP.empty(param)) {
                final JSONObject jsonObject = new JSONObject(param);
                if (uiJsParam != null && uiJsParam.getMUiDelegate() != null) {
                    // A missing isRefresh key yields false, which is passed on as a real value and
                    // turns refresh off.
                    uiJsParam.getMUiDelegate().delegateRefreshEable(jsonObject.optBoolean("isRefresh"));
                }
            }
        } catch (Throwable e) {
            MLog.error(TAG, "stop invoke setPullRefreshEnable,invalid context.");
            // Any Throwable, including malformed JSON, marks the call as failed with -1.
            resultData.code = -1;
        }
        if (callback != null) {
            String str = "'" + JsonParser.toJson(resultData) + "'";
            callback.invokeCallback(str);
        }
        return JsonParser.toJson(resultData);
    }


}
