/*
 * Connects a WebViewPopupComponent to RxBus kick-off events: bindEvent stores the target once and
 * subscribes mProjectConsumer, and projectEventConsume passes IAuthClient_onKickOff_EventArgs to
 * target.onKickOff.
 */
package com.yy.mobile.ui.common

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs

/**
 * This is Sniper Project.
 */
class `WebViewPopupComponent$$EventBinder` : EventProxy<WebViewPopupComponent>() {
    override fun projectEventConsume(arg: Any) {
        // Events are dropped until bindEvent has set invoke.
        if (invoke.get()) {
            if (arg is IAuthClient_onKickOff_EventArgs) {
                target.onKickOff(arg)
            }
        }
    }

    override fun bindEvent(obj: WebViewPopupComponent) {
        // Later calls are no-ops, so only the first object becomes target and one subscription is
        // added.
        if (invoke.compareAndSet(false, true)) {
            target = obj
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
        }
    }
}
