/*
 * Handles the page's ui.onShortCutPayDialog call by opening a payment dialog on the UI thread of
 * the Activity passed as context. When a web API is available through uiJsParam, the raw JSON and
 * the callback go to its onShortCutPayDialog. Otherwise balance and balanceTipDialog are read from
 * the JSON and passed to PayComponentDelegation's showPayDialog. The returned result only tells
 * whether an Activity was found.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.pay.PayComponentDelegation;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class OnShortCutPayDialog {
    private static final String TAG = "OnShortCutPayDialog";

    @JsMethod(module = "ui", methodName = "onShortCutPayDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String param,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context ,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback){

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "wwd webInterface onShortCutPayDialog invoke_1");
        }

        ResultData resultData = new ResultData();
        // instanceof is false for null, so any non-Activity context, null included, leaves ctx
        // null; the result is then marked -1 and no dialog is shown.
        final Activity ctx = context != null && context instanceof Activity ? (Activity)context : null;

        if (ctx != null) {

            // Activity.runOnUiThread runs the action at once when already on the UI thread and
            // posts it otherwise, so the returned JSON may be produced before the dialog appears.
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                            // In this branch the JS callback is handed on; in the fallback branch
                            // below nothing calls it.
                            JsMethodUtil.getJsSupportWebApi(uiJsParam).onShortCutPayDialog( param, jsCallback);
                        } else {

                            try {
                                if (MLog.isLogLevelAboveDebug()) {
                                    MLog.debug(TAG, "wwd webInterface onShortCutPayDialog invoke_2");
                                }
                                JSONObject jsonObject = new JSONObject(param);
                                jsonObject.optInt("source", 0);
                                // optInt and optBoolean fall back to 0 and false, so
                                // {"balance":50} shows a dialog with balance 50 and no balance
                                // tip.
                                final int balance = jsonObject.optInt("balance", 0);
                                jsonObject.optInt("renewal", 0);
                                JSONObject extObj = null;
                                final boolean balanceTipDialog = jsonObject.optBoolean("balanceTipDialog", false);
                                if (jsonObject.has("extendInfo")) {
                                    extObj = jsonObject.getJSONObject("extendInfo");
                                }
                                // This code already runs on the UI thread, so this nested
                                // runOnUiThread runs the dialog code immediately instead of
                                // posting it.
                                ctx.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ctx is still strongly held by the enclosing runnable, so
                                        // weakReference.get() returns it here.
                                        WeakReference < Activity > weakReference = new WeakReference<Activity>(ctx);
                                        PayComponentDelegation.getInstances().showPayDialog(weakReference.get(), balance,
                                                balanceTipDialog);
                                    }
                                });


                            } catch (Throwable throwable) {
                                // Parse errors, such as an extendInfo that is not a JSON object,
                                // are logged and no dialog is shown.
                                MLog.error(TAG, throwable);
                            }
                        }


                    } catch (Throwable throwable) {
                        MLog.error(TAG, throwable);
                    }
                }
            });
        } else {
            resultData.code = -1;
        }
        // No callback is invoked by this method itself; the returned JSON is its only direct
        // result.
        return JsonParser.toJson(resultData);
    }
}
