/*
 * Handles the "ui" module's JavaScript call ys_closeTopWebView by posting a close-top-web-view
 * event on RxBus and answering with an empty ResultData. The same JSON goes to the callback and is
 * also the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IJscallMethodClient_ys_closeTopWebView_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class OnYsCloseTopWebView {
    @JsMethod(module = "ui", methodName = "ys_closeTopWebView")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Writes the trace line only when verbose logging is enabled.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("webdev", "invoke onYsCloseTopWebView");
        }
        ResultData resultData = new ResultData();
        // The result is built before this post and never updated by it, so it reports no outcome
        // of the close.
        RxBus.getDefault().post(new IJscallMethodClient_ys_closeTopWebView_EventArgs());
        if (callback != null) {
            // The JSON is wrapped in single quotes, so the callback receives it as a quoted string
            // literal rather than a bare object.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
