/*
 * Handles the page's ui.onRefreshTaskSystem call by reading a type from the JSON argument and
 * posting it in a refresh event on the RxBus. It then reports a ResultData as JSON to the
 * callback, in single quotes, and to the caller.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onRefreshTaskSystem_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * 刷新H5任务系统
 */
public class OnRefreshTaskSystem {
    private static final String TAG = "OnRefreshTaskSystem";

    @JsMethod(module = "ui", methodName = "onRefreshTaskSystem")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {

        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // optInt yields 0 when type is missing or not numeric, so {} posts an event with type
            // 0.
            int type = jsonObject.optInt("type");
            RxBus.getDefault().post(new IWebViewClient_onRefreshTaskSystem_EventArgs(type));
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        if (jsCallback != null) {
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }

}
