/*
 * Handles the "ui" module's JavaScript call ys_showTopWebView by posting a show-top-web-view event
 * on RxBus. It then answers with an empty ResultData, both through the callback and as the return
 * value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IJscallMethodClient_ys_showTopWebView_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class OnYsShowTopWebView {
    @JsMethod(module = "ui", methodName = "ys_showTopWebView")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("webdev", "invoke onYsShowTopWebView");
        }
        ResultData resultData = new ResultData();
        // Nothing from this post feeds back into resultData, so the page learns only that the
        // request was handed off.
        RxBus.getDefault().post(new IJscallMethodClient_ys_showTopWebView_EventArgs());
        if (callback != null) {
            // The result is wrapped in single quotes, as in the other ui handlers, so the page
            // gets a string literal.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
