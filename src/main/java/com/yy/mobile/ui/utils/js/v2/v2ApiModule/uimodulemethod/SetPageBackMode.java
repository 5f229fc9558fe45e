/*
 * Saves a page back-navigation setting from JavaScript ui.setPageBackMode. It reads backMode,
 * lastLayerUrl and realHomeUrl from the JSON argument and passes them to
 * ISettingCore.setPageBackMode.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.setting.ISettingCore;

import org.json.JSONObject;

public class SetPageBackMode {
    private static final String TAG = "SetPageBackMode";

    @JsMethod(module = "ui", methodName = "setPageBackMode")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        try {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "setpageBackMode param: " + param);
            }
            JSONObject jsonObject = new JSONObject(param);
            // Missing keys become empty strings, so {"backMode":"x"} passes x, "" and "".
            String backMode = jsonObject.optString("backMode", "");
            String lastLayerUrl = jsonObject.optString("lastLayerUrl", "");
            String realHomeUrl = jsonObject.optString("realHomeUrl", "");
            CoreFactory.getCore(ISettingCore.class).setPageBackMode(backMode, lastLayerUrl, realHomeUrl);
        } catch (Exception e) {
            // Malformed JSON or a failure in the setting core is only logged; the callback below
            // still fires.
            MLog.error(TAG, e);
        }
        if (callback != null) {
            // The callback always receives the quoted empty array '[]', whatever happened above,
            // and the method returns an empty string.
            final String str = "'[]'";
            callback.invokeCallback(str);
        }
        return "";
    }

}
