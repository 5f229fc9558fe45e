/*
 * Asks the task-center web dialog to close by posting an event on RxBus. It then sends a default
 * ResultData to the callback, quoted, and also returns it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onCloseTaskWebDialog_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * 关闭任务中心web弹窗
 */
public class OnCloseTaskWebDialog {

    @JsMethod(module="ui", methodName="onCloseTaskWebDialog")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Nothing sets this, so the reply always carries the defaults whether or not any listener
        // handled the event.
        ResultData rd = new ResultData();

        // 通知关闭任务H5弹窗
        RxBus.getDefault().post(new IWebViewClient_onCloseTaskWebDialog_EventArgs());

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(rd) + "'");
        }

        return JsonParser.toJson(rd);
    }
}
