/*
 * Handles the page's ui.onOutputPageLog call by logging the account named in the JSON argument's
 * fgtpwdAccount field, then reporting a ResultData as JSON to the optional callback and to the
 * caller.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OnOutputPageLog {
    @JsMethod(module = "ui", methodName = "onOutputPageLog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                     @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // getString throws JSONException when fgtpwdAccount is absent, so a call without it is
            // reported as a failure instead of being logged.
            String user = jsonObject.getString("fgtpwdAccount");
            MLog.info("UIModule", "onOutputPageLog(): Modify or GetBack Password Called, User Account:" + user);
        } catch (JSONException e) {
            // The failure result carries code -1 and the exception message, and returning here
            // keeps the callback below from running a second time.
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error("UIModule", "onOutputPageLog error=" + e);
            if (jsCallback != null) {
                jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
            }
            return JsonParser.toJson(resultData);
        }
        if (jsCallback != null) {
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);

    }
}
