/*
 * Handles the page's ui.onStartUpYearPk call by reading sid, ssid and status from the JSON
 * argument and posting them in one event on the RxBus. It takes no callback and only returns a
 * ResultData as JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onStartUpYearPk_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnStartUpYearPk {
    private static final String TAG = "OnStartUpYearPk";

    @JsMethod(module = "ui", methodName = "onStartUpYearPk")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param) {
        MLog.info(TAG, "wwd onStartUpYearPk invoke param=" + param);

        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // optLong and optInt give 0 for missing keys, so {"sid":123,"ssid":456} posts sid 123,
            // ssid 456 and status 0.
            long sid = jsonObject.optLong("sid");
            long ssid = jsonObject.optLong("ssid");
            int status = jsonObject.optInt("status");

            RxBus.getDefault().post(new IWebViewClient_onStartUpYearPk_EventArgs(sid, ssid, status));

        } catch (Exception e) {
            // Failures are only logged, and the returned result stays as built.
            MLog.error(TAG, "onStartUpYearPk error:" + e.getMessage());
        }
        return JsonParser.toJson(resultData);
    }
}
