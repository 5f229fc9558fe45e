/*
 * Closes the current web page when JavaScript calls ui.popViewController. A UIDelegateEx delegate
 * is preferred and asked to finish its activity. Otherwise the injected Context must itself be an
 * Activity, which is finished directly. The outcome goes out as ResultData JSON through the
 * callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class PopViewController {
    private static final String TAG = "PopViewController";

    @JsMethod(module = "ui", methodName = "popViewController")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String jsonParam,
            @Param(type = ParamType.CONTEXT) Context context,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        final UIDelegate uiDelegate = uiJsParam != null ? uiJsParam.getMUiDelegate() : null;
        // This branch wins even when context is also an Activity, and it never sets an error code.
        if (uiDelegate instanceof UIDelegateEx) {
            ((UIDelegateEx) uiDelegate).finishActivity();
        } else {
            Activity act = null;
            if (context != null && context instanceof Activity)
                act = (Activity) context;
            if (act != null) {
                act.finish();
            } else {
                MLog.error(TAG, "stop invoke popViewController,invalid context.");
                // Reached when there is no UIDelegateEx and context is null or not an Activity;
                // nothing is closed.
                resultData.code = -1;
            }
        }
        if (callback != null) {
            // The callback gets the JSON wrapped in single quotes, e.g. '{...}', while the return
            // value is the bare JSON.
            String str = "'" + JsonParser.toJson(resultData) + "'";
            callback.invokeCallback(str);
        }
        return JsonParser.toJson(resultData);
    }
}
