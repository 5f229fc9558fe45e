/*
 * Handles "ui.openNotificationPermission". It reports whether notifications are enabled and, if
 * they are not, schedules the system notification settings to open 500 ms later on the main
 * thread. Success gives code 1 with data "1" or "0", and any Throwable gives code 0 with its
 * message. In both paths the JSON goes quoted to the callback and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.util.OpenPushPermissionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

public class OpenNotificationPermission {
    private static final String TAG = "OpenNotificationPermiss";

    @JsMethod(module = "ui", methodName = "openNotificationPermission")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String data, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "openNotificationPermission");
        }
        ResultData resultData = new ResultData();
        try {
            // The data parameter is not read; only the current notification state decides the
            // answer.
            boolean hasNotify = NotificationsUtils.isNotificationEnable();
            if (!hasNotify) {
                // The answer reflects the state before the user visits settings; the page gets "0"
                // right away rather than the state after the user changes it.
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        OpenPushPermissionUtil.startNotificationManager();
                    }
                }, 500);
            }
            resultData.code = 1;
            // Example: with notifications off the page receives code 1 with data "0", and the
            // settings screen opens after the delay.
            resultData.data = hasNotify ? "1" : "0";
        } catch (Throwable e) {
            MLog.error(TAG, "stop invoke OpenNotificationPermission,invalid error=" + e);
            resultData.code = 0;
            // msg is the Throwable's message, which may itself be null.
            resultData.msg = e == null ? "null" : e.getMessage();
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
