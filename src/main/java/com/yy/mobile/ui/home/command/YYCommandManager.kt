package com.yy.mobile.ui.home.command

import android.content.Context
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.ClipboardUtil
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser

/**
 * The "ui" JS methods of the YY command (the text between '丫' marks that the clipboard holds):
 * loadYYCommand hands it to the page (code 1 with the command as data, code 0 when there is
 * none), closeYYCommand clears it from the clipboard so it is not read again.
 */
object YYCommandManager {

    val loadYYCommand: IApiModule.IApiMethod = object : IApiModule.IApiMethod {
        override fun methodName(): String = "loadYYCommand"

        override fun invoke(param: String?, callback: IApiModule.IJSCallback?, context: Context?): String {
            val result = ResultData()
            // blockingGet holds the calling thread until the clipboard is analyzed. No command
            // leaves the default code 0 and no data.
            YYCommandAnalyzer.analyze().blockingGet()?.let {
                result.code = 1
                result.data = it
            }
            return answer(result, callback)
        }
    }

    val closeYYCommand: IApiModule.IApiMethod = object : IApiModule.IApiMethod {
        override fun methodName(): String = "closeYYCommand"

        override fun invoke(param: String?, callback: IApiModule.IJSCallback?, context: Context?): String {
            // A null context falls back to the app context. The empty text replaces the command,
            // so it is not read again.
            ClipboardUtil.setText(context ?: BasicConfig.getInstance().appContext, "")
            return answer(ResultData(1), callback)
        }
    }

    private fun answer(result: ResultData, callback: IApiModule.IJSCallback?): String {
        val json = JsonParser.toJson(result)
        // The JSON is wrapped in single quotes so the page gets it as a string. The caller also
        // gets it as the return value.
        callback?.invokeCallback("'$json'")
        return json
    }
}
