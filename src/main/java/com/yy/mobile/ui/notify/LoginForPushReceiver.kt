/*
 * Sends every login-success event from the RxBus to LoginSucceedConsumer, on the IO scheduler.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import io.reactivex.schedulers.Schedulers

object LoginForPushReceiver {

    @JvmStatic
    fun init() {
        // Each call adds another subscription, so calling init twice sends two requests per login.
        RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java)
            .observeOn(Schedulers.io())
            .subscribe(LoginSucceedConsumer)
    }
}
