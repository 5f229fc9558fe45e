/*
 * Passes ui.setNavigationBar to the page's JS-support web API on the UI thread. The raw JSON and
 * the callback are handed over so that the web API answers the page.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetNavigationBar {

    @JsMethod(module = "ui", methodName = "setNavigationBar")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsonParam,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("bob", "invoke setNavigationBar");
        }
        ResultData resultData = new ResultData();
        JsMethodUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Availability is checked inside the runnable, when it runs. With no web API
                // available the call is dropped and the callback is never invoked.
                if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam))
                    JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationBar(jsonParam, callback);
            }
        });
        // The runnable never touches this default ResultData JSON, so it never reports what the
        // web API did.
        return JsonParser.toJson(resultData);
    }
}
