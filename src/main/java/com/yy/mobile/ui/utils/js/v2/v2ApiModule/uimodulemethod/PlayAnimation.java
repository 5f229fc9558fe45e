/*
 * Bridges the JavaScript call ui.playAnimation to the page's UI delegate. The JSON argument is
 * parsed and handed to delegatePlayAnim, and a ResultData status is both sent to the callback and
 * returned. Only a thrown exception marks the call as failed.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class PlayAnimation {
    private static final String TAG = "PlayAnimation";

    @JsMethod(module = "ui", methodName = "playAnimation")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "alice playAnimation");
        }
        ResultData resultData = new ResultData();
        try {
            // With no UiJsParam or no delegate, nothing is parsed or played, yet the result keeps
            // its default code, so the page sees no error.
            if (uiJsParam != null && uiJsParam.getMUiDelegate() != null) {
                final JSONObject pramObj = new JSONObject(param);
                uiJsParam.getMUiDelegate().delegatePlayAnim(pramObj);
            }
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke popViewController,invalid context.");
            // This covers malformed JSON in param as well as anything thrown by the delegate.
            resultData.code = -1;
        }
        if (callback != null) {
            String str = "'" + JsonParser.toJson(resultData) + "'";
            callback.invokeCallback(str);
        }
        return JsonParser.toJson(resultData);
    }


}
