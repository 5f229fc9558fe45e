/*
 * Asks the plugin center to load a live plugin, given a task id from a page script. It parses the
 * id, `from` and an optional `business_id` out of the JSON argument. It then posts a load event on
 * the activity's UI thread and answers with a ResultData whose code is -1 on failure.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IPluginCenterClient_loadPluginByTaskId_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入直播插件方法
 */
public class LaunchLivePlugin {

    @JsMethod(module = "ui", methodName = "launchLivePlugin")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String json,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData rd = new ResultData();
        MLog.info("uimodule", "launchLivePlugin");
        try {
            JSONObject jsonObj = new JSONObject(json);
            // `pluginid_android` and `from` are required. A missing key throws JSONException and
            // falls to the outer catch.
            final String pluginId = jsonObj.getString("pluginid_android");
            // A non-numeric id such as "abc" throws NumberFormatException. The outer catch takes
            // Throwable, so this also yields code -1.
            final long taskid = Long.valueOf(pluginId);

            String from = jsonObj.getString("from");
            String businessId = "";
            // `business_id` is optional. When it is absent the bundle carries an empty string
            // instead of failing the whole call.
            try {
                businessId = jsonObj.getString("business_id");
            } catch (JSONException e) {
                MLog.error("uimodule", "parse business id error");
            }
            final Bundle extParambundle = new Bundle();
            extParambundle.putString("from", from);
            extParambundle.putString("business_id", businessId);
            MLog.info("uimodule", "launchLivePlugin pluginid=" + pluginId + ",businessId=" + businessId + ",from=" + from);
            // Only an Activity can hop to the UI thread here. For any other context, or for null,
            // no event is posted, but the result still reports success.
            if (context != null && context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The task id and bundle are captured as final locals, because the
                        // Runnable runs after invoke has already returned.
                        RxBus.getDefault().post(new IPluginCenterClient_loadPluginByTaskId_EventArgs(taskid, extParambundle,true));
                    }
                });
            }
        } catch (Throwable e) {
            MLog.error("ui", "parse json error" + e);
            rd.code = -1;
            rd.msg = "error";
        }

        // The callback gets the same JSON as the return value, wrapped in single quotes.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(rd) + "'");
        }

        return JsonParser.toJson(rd);
    }
}
