/*
 * Bridges the web page's ui.onExchangeSuccessToast call to the app by posting a no-argument event
 * on the RxBus, then reports a ResultData as JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ICavalierClient_onExchangeSuccessToast_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class OnExchangeSuccessToast {

    private static final String TAG = "OnExchangeSuccessToast";

    @JsMethod(module = "ui", methodName = "onExchangeSuccessToast")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData resultData = new ResultData();
        // A failure while posting is only logged and resultData is left untouched, so neither the
        // callback nor the return value shows it.
        try {
            RxBus.getDefault().post(new ICavalierClient_onExchangeSuccessToast_EventArgs());
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        if (jsCallback != null) {
            // The callback receives the JSON wrapped in single quotes, while the method returns it
            // unquoted.
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }
}
