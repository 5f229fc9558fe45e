/*
 * Logs the push login request's string response, which may be null, under the LoginPush tag.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.log.MLog

object PushResponseListener : ResponseListener<String> {
    override fun onResponse(response: String?) {
        MLog.info("LoginPush", "send a request to push. response = $response")
    }
}
