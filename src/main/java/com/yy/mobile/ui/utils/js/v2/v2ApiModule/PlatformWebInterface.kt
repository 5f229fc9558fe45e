/*
 * Exposes three JS methods in the ui module that give the page the channel source type, the union
 * open id and the union access token. Each one JSON-encodes its value, wraps it in single quotes
 * and passes it to the optional callback. The first two also return that same string
 * synchronously. The token is delivered only through the callback, once the subscription emits.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.baseapi.common.RevenueInfo
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog

class PlatformWebInterface {
    companion object {
        const val TAG = "PlatformWebInterface"
    }

    @JsMethod(module = "ui", methodName = "channeltype")
    public fun channeltype(@Param(type = ParamType.JS_CALLBACK)
                           jsCallback: IApiModule.IJSCallback?): String {
        MLog.info(TAG, "--channeltype--")

        val revenue = Spdt.of(RevenueInfo::class.java)
        val channelType = revenue.srcType
        val typeStr = JsonParser.toJson(channelType)
        // The single quotes wrap the JSON text, so the page receives it as a quoted literal.
        var invokeCallback: String = "'$typeStr'"
        jsCallback?.invokeCallback(invokeCallback)

        return invokeCallback
    }

    @JsMethod(module = "ui", methodName = "channelid")
    public fun channelid(@Param(type = ParamType.JS_CALLBACK)
                         jsCallback: IApiModule.IJSCallback?) : String {
        // A null open id becomes an empty string, so the callback still receives a JSON-encoded
        // empty value.
        val openId = LoginUtil.getUnionOpenId() ?: ""
        MLog.info(TAG, String.format("channelid = %s", openId))
        val typeStr = JsonParser.toJson(openId)
        var invokeCallback: String = "'$typeStr'"
        jsCallback?.invokeCallback(invokeCallback)
        return invokeCallback
    }

    // The token arrives asynchronously through the callback; an empty placeholder is returned right away.
    @JsMethod(module = "ui", methodName = "channeltoken")
    fun channeltoken(@Param(type = ParamType.JS_CALLBACK)
                     jsCallback: IApiModule.IJSCallback?): String {
        var tokenCallback: String = JsonParser.toJson("''")
        LoginUtil.getUnionToken().subscribe({ token ->
            MLog.info(TAG, "channeltoken received, empty = ${token.accessToken.isNullOrEmpty()}")
            var subCallback: String = JsonParser.toJson(token.accessToken)
            jsCallback?.invokeCallback("'$subCallback'")
        }, {
            // On error the callback receives the placeholder without extra single quotes, unlike
            // the success path.
            tokenCallback = JsonParser.toJson("''")
            jsCallback?.invokeCallback(tokenCallback)
        })

        return tokenCallback
    }
}
