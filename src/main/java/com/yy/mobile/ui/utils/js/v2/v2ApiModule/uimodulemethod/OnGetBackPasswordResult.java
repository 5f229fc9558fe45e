/*
 * Handles the page's ui.onGetBackPasswordResult call by parsing the JSON argument. When its code
 * is "0", it posts a password-recovered event and passes uiJsParam to JsMethodUtil.finishActivity.
 * The ResultData is serialized both into the optional callback, in single quotes, and into the
 * return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onGetBackPwdSuccess_EventArgs;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OnGetBackPasswordResult {
    @JsMethod(module = "ui", methodName = "onGetBackPasswordResult")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // getString throws JSONException when "code" is absent and turns a number into its
            // text, so {"code":0} and {"code":"0"} both take the success branch.
            String resultCode = jsonObject.getString("code");
            if (resultCode.equals("0")) {
                MLog.info("UIModule", "onGetBackPasswordResult success!");
                // The event is posted before finishActivity runs; any code other than "0" does
                // neither and still reports the untouched result.
                RxBus.getDefault().post(new IAuthClient_onGetBackPwdSuccess_EventArgs());
                JsMethodUtil.finishActivity(uiJsParam);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing code sets code -1 and the exception message, and the
            // early return makes the callback fire only once.
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error("UIModule", "onGetBackPasswordResult error=" + e);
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
