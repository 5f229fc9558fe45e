/*
 * Forwards message notify center status count events from the plugin bus named
 * plugin_pluginunionmain to the bound DataModule.EventObject0.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs;

/** EventBinder类由框架编译时动态生成，请勿修改！ */
public class DataModule$EventObject0$$EventBinder extends EventProxy<DataModule.EventObject0> {

    public void pluginEventConsume(Object event) {
        // Dropped unless bindEvent has already run.
        if (invoke.get()) {
            if (event instanceof IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs) {
                target.onQuerySingleMessageNotifyCenterStatusNum((IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs)event);
            }
        }
    }
    
    @Override
    public void bindEvent(DataModule.EventObject0 target) {
        // Only the first call gets past this; later calls are ignored.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Subscribes only when that bus exists and is an RxBus; otherwise nothing is
            // registered, yet invoke stays true, so a later bindEvent will not retry.
            if(EventApi.getPluginBus("plugin_pluginunionmain")!=null&&EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
        }
    }

}
