/*
 * Reports the screen size in dp to a web page calling ui.screenWidthHeight. Width and height come
 * from ResolutionUtils in pixels, are converted to dp against the Activity, and are sent to the
 * callback as a JSON object. The return value is separate from this.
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
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class ScreenWidthHeight {
    /**
     * 获取屏幕的宽度和高度
     */
    private static final String TAG = "ScreenWidthHeight";

    @JsMethod(module = "ui", methodName = "screenWidthHeight")
    public String invoke(
            @Param(type = ParamType.CONTEXT) Context context,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Serialized before any work, so the returned string never reflects success or failure;
        // only the callback carries the dimensions.
        String resultStr = JsonParser.toJson(resultData);
        final UIDelegate uiDelegate = uiJsParam != null ? uiJsParam.getMUiDelegate() : null;
        Activity ctx = context != null && context instanceof Activity ? (Activity) context : null;
        // The size is computed when context is an Activity or the delegate is a UIDelegateEx; in
        // the second case ctx may still be null and is passed on as is. Otherwise the callback is
        // never called.
        if (ctx != null || uiDelegate instanceof UIDelegateEx) {
            try {
                // The cast truncates, so a converted 392.7 dp becomes 392.
                int widthDp = (int) ResolutionUtils.convertPixelsToDp(ResolutionUtils.getScreenWidth(ctx), ctx);
                int heightDp = (int) ResolutionUtils.convertPixelsToDp(ResolutionUtils.getScreenHeight(ctx), ctx);
                MLog.info(TAG, "screenWidthHeight widthDp:" + widthDp + " heightDp:" + heightDp);
                JSONObject result = new JSONObject();
                result.put("screenWidthDp", widthDp);
                result.put("screenHeightDp", heightDp);
                if (callback != null) {
                    MLog.info(TAG, "web get screenWidthHeight dp info:" + result);
                    // Sent as plain JSON, e.g. {"screenWidthDp":360,"screenHeightDp":780}, without
                    // the single quotes other ui methods add.
                    callback.invokeCallback(result.toString());
                }
            } catch (Exception e) {
                if (callback != null) {
                    // On any exception the page receives the bare string 0 instead of an object.
                    callback.invokeCallback("0");
                }
                MLog.error(TAG, "screenWidthHeight error:" + e.getMessage());
            }
        }
        return resultStr;

    }
}
