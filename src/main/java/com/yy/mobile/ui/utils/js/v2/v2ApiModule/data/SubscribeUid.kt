/*
 * Lets the page follow a user through the data module's subscribeUid method. The uid comes from
 * the JSON parameter; when that is missing, unparsable or not positive, it comes from the
 * channel's current top mic instead. The subscribe core's observable is observed on the main
 * thread, and its completion or error is reported to the callback as a quoted JSON
 * SubscribeResult.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.data

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.google.gson.annotations.SerializedName
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.subscribe.ISubscribeCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject

class SubscribeUid {

    /**
     * Serialised with result and error keys; error is empty on success.
     */
    data class SubscribeResult(@SerializedName("result") val result: Boolean,
                               @SerializedName("error") val error: String)


    companion object {
        const val TAG = "SubscribeUid"
    }

    @JsMethod(module = "data", methodName = "subscribeUid", description = "关注指定uid的用户。如果没有uid参数，那么会尝试关注当前直播间的开播主播")
    public fun subscribe(@Param(type = ParamType.JSON_PARAM) json: String, @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback) {
        var uidLong = 0L


        try {
            uidLong = JSONObject(json).optLong("uid")
        } catch (e: JSONException) {
            // ignore
        }
        // optLong returns 0 for an absent key, so both a parse failure and a missing uid reach
        // this fallback.
        if (uidLong <= 0) {
            uidLong = ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId();
        }
        MLog.info(TAG, "the parms uid = $uidLong")
        if (uidLong > 0) {
            ICoreManagerBase.getCore(ISubscribeCore::class.java).subscribeObservable(uidLong).observeOn(AndroidSchedulers.mainThread()).subscribe(Action {
                callback.invokeCallback(addPreSubffix(JsonParser.toJson(SubscribeResult(true, ""))))
            }, Consumer {
                callback.invokeCallback(addPreSubffix(JsonParser.toJson(SubscribeResult(false, it?.message
                        ?: "未知错误"))))
            })
        } else {
            // When neither source yields a positive uid, a failure is reported without calling the
            // core.
            callback.invokeCallback(addPreSubffix(JsonParser.toJson(SubscribeResult(false, "当前主播未开播"))))
        }

    }

    private fun addPreSubffix(str: String): String {
        return "'$str'"
    }

}
