/*
 * Forwards ui.setLayout to the app's event bus. The raw JSON argument and the callback are posted
 * together as an IWebViewClient_addNewWebLayout_EventArgs, and whatever receives that event is
 * left to apply the layout and answer the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_addNewWebLayout_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetLayout {

    @JsMethod(module = "ui", methodName = "setLayout")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("bob", "invoke setLayout");
        }
        ResultData resultData = new ResultData();
        RxBus.getDefault().post(new IWebViewClient_addNewWebLayout_EventArgs(param, callback));
        // Returns default ResultData JSON right after posting, without waiting on or learning
        // about any handling of the event.
        return JsonParser.toJson(resultData);
    }
}
