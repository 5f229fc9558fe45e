/*
 * Handles the page's ui.onOrderStatusChange call by parsing and logging the JSON argument, then
 * posting a relay-removal event on the RxBus when status is "0". The result is serialized once and
 * shared by the callback and the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IOrderClient_removeRelay_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnOrderStatusChange {
    private static final String TAG = "OnOrderStatusChange";

    @JsMethod(module = "ui", methodName = "onOrderStatusChange")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData resultData = new ResultData();

        try {
            JSONObject mJsonObject = new JSONObject(param);
            MLog.info(TAG, "onOrderStatusChange object:" + mJsonObject);

            // optString falls back to "" for a missing status, so such a call posts nothing; a
            // numeric 0 is read as "0" and does post.
            String status = mJsonObject.optString("status", "");
            mJsonObject.optString("orderId", "");

            if (status.equals("0")) {
                RxBus.getDefault().post(new IOrderClient_removeRelay_EventArgs());
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
            resultData.code = -1;
        }
        String resultStr = JsonParser.toJson(resultData);
        if (jsCallback != null) {
            // Unlike the sibling handlers, the callback here receives the bare JSON string, not
            // one wrapped in single quotes.
            jsCallback.invokeCallback(resultStr);
        }
        return resultStr;
    }
}
