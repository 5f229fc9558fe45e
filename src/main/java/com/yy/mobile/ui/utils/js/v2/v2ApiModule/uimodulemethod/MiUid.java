/*
 * Returns the union open id for a page script, synchronously. A non-empty id is also sent to the
 * callback, quoted and JSON-encoded. An empty one becomes "" and triggers no callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class MiUid {
    @JsMethod(module = "ui", methodName = "miuid")
    public String invoke(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        String miuid = LoginUtil.getUnionOpenId();
        if (!StringUtils.isEmpty(miuid)) {
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(miuid) + "'");
            }
        } else {
            // Normalizes null to "" so the serialized return is always a string.
            miuid = "";
            MLog.info("MiUid", "miuid is null");
        }
        return JsonParser.toJson(miuid);
    }
}
