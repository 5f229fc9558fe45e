/*
 * Handles the page's ui.hideNobleRightButton call by handing JsMethodUtil.runOnUiThread a runnable
 * that calls hideNobleRightButtonMore on the web API found through uiJsParam, then reports a
 * ResultData as JSON.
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

public class OnHideNobleRightButton {

    private static final String TAG = "OnHideNobleRightButton";


    @JsMethod(module = "ui", methodName = "hideNobleRightButton")
    public String invoke(
             @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam
            , @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback
    ) {
        // The verbose trace is written only when the log level is not above verbose.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("jsdebug", "invoke onHideNobleRightButton");
        }
        ResultData resultData = new ResultData();
        // The try covers only the scheduling call; if the runnable runs after this call returns,
        // its exceptions are not caught here. The result never reflects whether the button
        // changed.
        try {
            JsMethodUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The availability check guards getJsSupportWebApi, so when no web API is
                    // reachable for this uiJsParam the runnable does nothing.
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).hideNobleRightButtonMore();;
                    }
                }
            });
        } catch (Exception e) {
            MLog.error(TAG, "error jsSupportWebAcitivity is null", e);
        }
        if (jsCallback != null) {
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }
}
