/*
 * Forwards bus events to a DownLoadNotification. bindEvent subscribes one consumer to three
 * download event types on the default RxBus. projectEventConsume then calls the target method
 * whose parameter type matches the event. The invoke flag controls both sides: it makes binding
 * happen once, and events are dropped while it is false.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;

public class DownLoadNotification$$EventBinder extends EventProxy<DownLoadNotification> {

    @Override
    public void projectEventConsume(Object evt) {
        // Events delivered while invoke is false are ignored, so nothing reaches the target before
        // binding.
        if (invoke.get()) {
            // These are separate ifs rather than else-ifs, so each check runs. Each shown event
            // type matches exactly one handler.
            if (evt instanceof IDownLoadClient_onDownLoadProgress_EventArgs) {
                target.onDownLoadProgress((IDownLoadClient_onDownLoadProgress_EventArgs)evt);
            }
            if (evt instanceof IDownLoadClient_setNotificationInfo_EventArgs) {
                target.setNotificationInfo((IDownLoadClient_setNotificationInfo_EventArgs)evt);
            }
            if (evt instanceof IDownLoadClient_onDownLoadResult_EventArgs) {
                target.onDownLoadResult((IDownLoadClient_onDownLoadResult_EventArgs)evt);
            }
        }
    }

    @Override
    public void bindEvent(DownLoadNotification target) {
        // compareAndSet turns repeated bindEvent calls into no-ops, so calling
        // DownLoadNotification.init again neither adds duplicate subscriptions nor replaces the
        // target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IDownLoadClient_onDownLoadProgress_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IDownLoadClient_setNotificationInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IDownLoadClient_onDownLoadResult_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
