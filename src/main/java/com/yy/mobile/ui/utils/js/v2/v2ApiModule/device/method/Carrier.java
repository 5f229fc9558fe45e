/*
 * Reports the mobile operator to the page as a numeric code or a display name, both taken from
 * DeviceJsUtil and JSON-encoded.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceJsUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class Carrier {
    /**
     *  1 : 移动 2 : 联通  3 : 电信
     */
    @JsMethod(module = "device", methodName = "carrier")
    public String carrier(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The int code is stringified before encoding, so an unmatched operator reaches the page
        // as the JSON string "65535".
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(DeviceJsUtil.getIspType() + "") + "'");

        return JsonParser.toJson(DeviceJsUtil.getIspType() + "");
    }

    @JsMethod(module = "device", methodName = "carrierName")
    public String carrierName(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The name is passed to both the callback and the return value, which both call
        // getIspTypeName separately.
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(DeviceJsUtil.getIspTypeName()) + "'");

        return JsonParser.toJson(DeviceJsUtil.getIspTypeName());
    }
}
