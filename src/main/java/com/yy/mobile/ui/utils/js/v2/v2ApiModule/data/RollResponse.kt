/*
 * Receives a roll result that the page posts as JSON under the data module. It forwards the
 * success flag, the remaining count and the countdown to the app store as a RollResponseAction.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.data

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.plugin.homeapi.action.RollResponseAction
import com.yy.mobile.util.log.MLog
import org.json.JSONObject

class RollResponse {
    companion object {
        const val TAG = "RollResponse"
    }

    @JsMethod(
            module = "data",
            methodName = "rollResponse",
            description = "H5回调通知客户端相关信息")
    fun rollResponseCallback(@Param(type = ParamType.JSON_PARAM) json: String) {
        // Missing keys default to false and 0. Malformed JSON makes the JSONObject constructor
        // throw, and the string is parsed again for each field.
        val rollSuccess = JSONObject(json).optBoolean("isRollSuccess", false)
        val leftNum = JSONObject(json).optInt("leftNum", 0)
        val countDown = JSONObject(json).optInt("countDown", 0)

        MLog.info(
                TAG,
                "rollResponseCallback: the message rollSuccess: $rollSuccess, leftNum: $leftNum, countDown: $countDown")

        YYStore.dispatch(RollResponseAction(rollSuccess, leftNum, countDown))

    }
}
