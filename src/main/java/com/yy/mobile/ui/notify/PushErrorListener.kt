/*
 * Logs a failed push login request under the LoginPush tag. This listener does not retry it.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.http.RequestError
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.util.log.MLog

object PushErrorListener : ResponseErrorListener {
    override fun onErrorResponse(error: RequestError?) {
        MLog.info("LoginPush", "send a request to push but fail. error = $error")
    }
}
