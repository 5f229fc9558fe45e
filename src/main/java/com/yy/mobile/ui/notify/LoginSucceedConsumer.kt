/*
 * For each login-success event, submits an uncached string query request carrying the event's uid
 * to a push login endpoint. Both listeners only log the outcome.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.http.NoCache
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.StringQueryRequest
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yymobile.core.EnvUriSetting
import io.reactivex.functions.Consumer

object LoginSucceedConsumer : Consumer<IAuthClient_onLoginSucceed_EventArgs> {

    override fun accept(evt: IAuthClient_onLoginSucceed_EventArgs) {
        // The host depends on the current URI environment. Only EnvUriSetting.Product picks the
        // production host, and any other setting, such as Test, picks the non-production host.
        RequestManager.instance().submitRequest(
            StringQueryRequest(
                NoCache(),
                if (EnvUriSetting.getUriSetting() != EnvUriSetting.Product)
                    "http://203.0.113.10:12088/login?uid=" + evt.uid
                else
                    "http://push.example/login?uid=" + evt.uid,
                PushResponseListener,
                PushErrorListener
            )
        )
    }
}
