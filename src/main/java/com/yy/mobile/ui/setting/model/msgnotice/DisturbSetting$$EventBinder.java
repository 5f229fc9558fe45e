/*
 * Delivers do-not-disturb query events and set-result events from the plugin bus named
 * plugin_pluginunionmain to one DisturbSetting. bindEvent stores the target and subscribes the
 * binder's consumer to both event types, once per binder. pluginEventConsume checks each delivered
 * event against both types, casts it and calls the matching handler on the target.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;

public class DisturbSetting$$EventBinder extends EventProxy<DisturbSetting> {
    public void pluginEventConsume(Object event) {
        // While the invoke flag is false, for example before a successful bindEvent, every event
        // is dropped.
        if (!this.invoke.get()) {
            return;
        }
        if ((event instanceof IDontDisturbClient_onQueryDontDisturbStatus_EventArgs)) {
            ((DisturbSetting)this.target).onQueryDontDisturbStatus((IDontDisturbClient_onQueryDontDisturbStatus_EventArgs)event);
        }
        if ((event instanceof IDontDisturbClient_onSetDontDisturbResult_EventArgs)) {
            ((DisturbSetting)this.target).onSetDontDisturbResult((IDontDisturbClient_onSetDontDisturbResult_EventArgs)event);
        }
    }

    @Override
    public void bindEvent(DisturbSetting target) {
        // compareAndSet lets only the first bindEvent on a binder proceed, so a repeated call adds
        // no duplicate subscriptions and does not replace the target.
        if (!this.invoke.compareAndSet(false, true)) {
            return;
        }
        this.target = target;
        // A subscription is added only if the named bus exists and is an RxBus; otherwise this
        // binder never receives that event type.
        if ((EventApi.getPluginBus("plugin_pluginunionmain") != null) && ((EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus)))
        {
            this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionmain"))
                    .register(IDontDisturbClient_onQueryDontDisturbStatus_EventArgs.class, true, true)
                    .subscribe(this.mPluginConsumer));
        }
        if ((EventApi.getPluginBus("plugin_pluginunionmain") != null) && ((EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus)))
        {
            this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionmain"))
                    .register(IDontDisturbClient_onSetDontDisturbResult_EventArgs.class, true, true)
                    .subscribe(this.mPluginConsumer));
        }
    }
}
