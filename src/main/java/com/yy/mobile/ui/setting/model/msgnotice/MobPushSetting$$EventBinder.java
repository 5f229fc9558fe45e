/*
 * Delivers push-status update events from the plugin bus named plugin_pluginunionmain to one
 * MobPushSetting. The subscription is made once per binder and only when that bus is an RxBus.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;

public class MobPushSetting$$EventBinder extends EventProxy<MobPushSetting> {
    public void pluginEventConsume(Object event) {
        // Events are ignored until bindEvent has set the invoke flag.
        if (!this.invoke.get()) {
            return;
        }
        if ((event instanceof ISettingClient_onUpdatePushStatus_EventArgs)) {
            ((MobPushSetting)this.target).onUpdatePushStatus((ISettingClient_onUpdatePushStatus_EventArgs)event);
            return;
        }
    }

    @Override
    public void bindEvent(MobPushSetting target) {
        // A repeated bindEvent finds the flag already set and returns, so one binder never
        // subscribes twice.
        if (!this.invoke.compareAndSet(false, true)) {
            return;
        }
        this.target = target;
        if ((EventApi.getPluginBus("plugin_pluginunionmain") != null) && ((EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus)))
        {
            this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionmain"))
                    .register(ISettingClient_onUpdatePushStatus_EventArgs.class, true, true)
                    .subscribe(this.mPluginConsumer));
        }
    }
}
