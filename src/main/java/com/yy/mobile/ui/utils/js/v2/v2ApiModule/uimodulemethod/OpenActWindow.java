/*
 * Handles "ui.openActWindow" by reading windowType from the JSON parameter to choose which RxBus
 * event to post, and passes the raw parameter on unchanged. A windowType of 0 posts the normal
 * act-window event, and so does a missing key or an unparsable parameter. Any other value posts
 * the low-layout variant. An empty ResultData then goes to the callback and is returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_openActWindow_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_openLowLayoutActWindow_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OpenActWindow {
    private static final String TAG = "OpenActWindow";

    @JsMethod(module = "ui", methodName = "openActWindow")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("appdev", "invoke openActWindow");
        }
        ResultData resultData = new ResultData();
        // falls back to the normal window when the param cannot be parsed
        int currentWindowType = 0;
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // optInt yields 0 when the key is absent or not numeric, so {"url":"x"} opens the
            // normal window while {"windowType":2} opens the low-layout one.
            currentWindowType = jsonObject.optInt("windowType");
        } catch (Exception e) {
            // Null or malformed JSON is only logged here, and the page is not told; the default of
            // 0 stands.
            MLog.info(TAG, "openActWindow " + e.toString());
        }
        if (currentWindowType == 0) {
            // Both events carry the unparsed jsonParam, so their receivers parse it again
            // themselves.
            RxBus.getDefault().post(new IWebViewClient_openActWindow_EventArgs(jsonParam));
        } else {
            RxBus.getDefault().post(new IWebViewClient_openLowLayoutActWindow_EventArgs(jsonParam));
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
