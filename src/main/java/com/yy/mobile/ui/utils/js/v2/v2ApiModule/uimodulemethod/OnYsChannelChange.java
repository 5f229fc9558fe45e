/*
 * Handles the page's ui.ys_channelChange call by reading topcid and subcid from the JSON argument,
 * turning each into a long with StringUtils.safeParseLong, and posting both in a channel-change
 * event on the RxBus.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IJscallMethodClient_ys_channelChange_EventArgs;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnYsChannelChange {
    public static final String TAG = "OnYsChannelChange";


    @JsMethod(module = "ui", methodName = "ys_channelChange")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback){
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("jsdebug", "invoke onYsChannelChange");
        }
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // optString gives "" for a missing key and converts a number to its text, so
            // {"topcid":5} and {"topcid":"5"} both reach safeParseLong as "5".
            RxBus.getDefault().post(new IJscallMethodClient_ys_channelChange_EventArgs(StringUtils.safeParseLong(jsonObject.optString("topcid")), StringUtils.safeParseLong(jsonObject.optString("subcid"))));

        } catch (Exception e) {
            // Errors such as malformed JSON are only logged, and the callback still receives the
            // unchanged result in single quotes.
            MLog.error(TAG, "onYsChannelChange error ", e);
        }
        if (jsCallback != null) {
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }
}
