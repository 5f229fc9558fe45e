/*
 * Serves the "device.mpClientId" JS call. It looks up the YY2MPInfoAction API through ApiBridge
 * and reads its client id. It quotes that value as a JSON string, passes it to the optional
 * callback and also returns it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.unionyy.mobile.meipai.api.YY2MPInfoAction
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.util.javascript.apiModule.IApiModule
import org.json.JSONObject

/**
 * 美拍相关H5接口
 */
class MeipaiInterface {

    /**
     * 获取美拍 Client_id 参数
     */
    @JsMethod(
        module = "device",
        methodName = "mpClientId"
    )
    public fun mpClientId(@Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?): String {
        val infoAction = ApiBridge.getApi(YY2MPInfoAction::class.java)
        var clientId = infoAction?.getMPInfo()

        // clientId is null when the API or its info is missing. quote wraps the value in double
        // quotes with escaping, so JS receives a string literal.
        val clientIdStr = JSONObject.quote(clientId?.clientId)
        callback?.invokeCallback(clientIdStr)
        return clientIdStr
    }
}
