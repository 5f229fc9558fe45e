/*
 * Forwards ui.setLayoutPX to the app's event bus as an IWebViewClient_addNewWebLayoutPX_EventArgs
 * holding the raw JSON argument and the callback. It differs from setLayout only in the event type
 * posted, so the receiver of that event decides how the values are read and answers the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_addNewWebLayoutPX_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetLayoutPX {

    @JsMethod(module = "ui", methodName = "setLayoutPX")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("bob", "invoke setLayout");
        }
        ResultData resultData = new ResultData();
        RxBus.getDefault().post(new IWebViewClient_addNewWebLayoutPX_EventArgs(param, callback));
        // The returned default ResultData JSON says only that the event was posted.
        return JsonParser.toJson(resultData);
    }
}
