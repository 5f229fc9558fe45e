/*
 * Handles "ui.payByAli" by reading the order url from the JSON. When the context is an Activity
 * and the url is non-empty, it passes the activity, url and callback to the plugin pay core's
 * payByAli. The return is JSON 1 when the request is handed off or when an exception is caught,
 * and 3 when there is no Activity or no url.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.pay.ILivePluginPayCore;

import org.json.JSONObject;

public class PayByAli {
    private static final String TAG = "PayByAli";

    @JsMethod(module = "ui", methodName = "payByAli")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String data, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Starts at 1, so an exception, for example from malformed JSON, is logged and still
        // returns 1. Example: {"url":""} returns 3, while unparsable data returns 1.
        String ret = JsonParser.toJson(1);
        try {
            JSONObject jObject = new JSONObject(data);
            String orderUrl = jObject.optString("url", "");
            MLog.info(TAG, "[pluginPay] orderUrl=" + orderUrl);
            Activity act = context instanceof Activity ? (Activity) context : null;
            if (act != null && !StringUtils.isEmpty(orderUrl)) {
                // The callback is not invoked here; it is only handed to the pay core.
                ICoreManagerBase.getCore(ILivePluginPayCore.class).payByAli(act, orderUrl, callback);
            } else {
                MLog.warn(TAG, "[rechargeWay] rechargeAmount invalid !");
                ret = JsonParser.toJson(3);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return ret;
    }
}
