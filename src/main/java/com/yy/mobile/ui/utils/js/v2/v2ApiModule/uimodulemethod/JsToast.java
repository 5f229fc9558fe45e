/*
 * Shows a native toast for a page script and reports the outcome as serialized ResultData. The
 * `msg` and `duration` fields come from the JSON argument, and the application context is fetched
 * from BasicConfig. The same result string goes to the callback, wrapped in single quotes, and is
 * also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class JsToast {

    private static final String TAG = "JsToast";
    /**
     * Used when `duration` is 1 or absent. `duration` 1 gives 3500, while 0 or 2 gives 3000.
     */
    private static final long LENGTH_LONG = 3500;
    private static final long LENGTH_SHORT = 3000;

    @JsMethod(module = "ui", methodName = "toast")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String json,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Left at its defaults on success. The catch block changes only `code`, setting it to -1.
        ResultData rd = new ResultData();
        Context context = BasicConfig.getInstance().getAppContext();
        try {
            JSONObject jsonObj = new JSONObject(json);
            CharSequence msg = jsonObj.optString("msg", "");
            // Any value other than 1 selects the shorter length, including a `duration` that is
            // present but not an integer.
            long intervals = jsonObj.optInt("duration", 1) == 1 ? LENGTH_LONG : LENGTH_SHORT;
            MLog.info(TAG, "toast msg = " + msg + ", interval = " + intervals + ", context = " + context);
            // Without an application context the toast is skipped silently, yet the result still
            // reports success.
            if (context != null) {
                SingleToastUtil.showToast(context, String.valueOf(msg), intervals);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
            rd.code = -1;
        }
        // Built after the try block, so a parse failure also reaches the callback, carrying code
        // -1.
        String result = JsonParser.toJson(rd);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }

        return result;
    }
}
