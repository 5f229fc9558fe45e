/*
 * Delivers RxBus login, logout and notification-permission events to an ApiChannel target.
 * bindEvent subscribes the inherited shared consumer to all three event types and stores each
 * disposable; projectEventConsume matches the event by instanceof and calls the corresponding
 * ApiChannel handler.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.INotification_onPermissionChane_EventArgs;

public class ApiChannel$$EventBinder extends EventProxy<ApiChannel> {
    public void projectEventConsume(Object o) {
        // Events are ignored while invoke is false, so the target is called only after bindEvent
        // has run.
        if (invoke.get()) {
            if (o instanceof IAuthClient_onLoginSucceed_EventArgs) {
                target.onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) o);
            }
            if (o instanceof IAuthClient_onLogout_EventArgs) {
                target.onLogout((IAuthClient_onLogout_EventArgs) o);
            }
            if (o instanceof INotification_onPermissionChane_EventArgs) {
                target.onNotificationPermissionEvent((INotification_onPermissionChane_EventArgs) o);
            }
        }
    }

    @Override
    public void bindEvent(ApiChannel channel) {
        // compareAndSet makes repeated bindEvent calls no-ops, so the three subscriptions are
        // never registered twice for one binder.
        if (invoke.compareAndSet(false, true)) {
            target = channel;
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(INotification_onPermissionChane_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
