/*
 * Handles the page's ui.onModifyPasswordResult call by parsing the JSON argument and, when its
 * code is "0", logging success and passing uiJsParam to JsMethodUtil.finishActivity. Unlike the
 * get-back-password handler, it posts no event. The ResultData goes to the optional callback and
 * the return value.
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

import org.json.JSONException;
import org.json.JSONObject;

public class OnModifyPasswordResult {
    @JsMethod(module = "ui", methodName = "onModifyPasswordResult")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // A missing "code" makes getString throw; numeric codes are read as text, so 0 and "0"
            // both match.
            String resultCode = jsonObject.getString("code");
            if (resultCode.equals("0")) {
                MLog.info("UIModule", "onModifyPasswordResult success!");
                JsMethodUtil.finishActivity(uiJsParam);
            }
        } catch (JSONException e) {
            // On a parse failure the result carries code -1 and the exception message, and the
            // early return keeps the callback from firing twice.
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error("UIModule", "onModifyPasswordResult error=" + e);
            if (jsCallback != null) {
                jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
            }
            return JsonParser.toJson(resultData);
        }
        if (jsCallback != null) {
            // The callback gets the JSON in single quotes, while the return value is unquoted.
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }
}
