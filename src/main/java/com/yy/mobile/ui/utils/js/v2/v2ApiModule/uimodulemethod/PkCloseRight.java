/*
 * Handles "ui.pkCloseRight" by sending "0" through the callback when the PluginCenterApiExtend API
 * is registered and hasOwRights is true, and "-1" otherwise. Only the callback carries this
 * answer, because the method returns JSON "-1" on every path.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.plugincenter.PluginCenterApiExtend;

public class PkCloseRight {
    private static final String TAG = "PkCloseRight";

    @JsMethod(module = "ui", methodName = "pkCloseRight")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        try {
            String ret = "-1";
            // If the API is not registered, ret stays "-1". If anything throws, the error is
            // logged and no callback is made.
            if (null != CoreApiManager.getInstance().getApi(PluginCenterApiExtend.class)) {
                ret = CoreApiManager.getInstance().getApi(PluginCenterApiExtend.class).hasOwRights() ? "0" : "-1";
            }
            if (callback != null) {
                callback.invokeCallback(JsonParser.toJson(ret));
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return JsonParser.toJson("-1");
    }
}
