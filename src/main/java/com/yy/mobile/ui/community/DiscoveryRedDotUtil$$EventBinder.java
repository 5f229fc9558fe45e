/*
 * Routes show-red-dot event args from the named plugin bus to one DiscoveryRedDotUtil. bindEvent
 * stores the target and subscribes to the bus. pluginEventConsume then forwards matching args to
 * showRedDotInfo, but only while the invoke flag is set.
 */
package com.yy.mobile.ui.community;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_showRedDotInfo_EventArgs;

public class DiscoveryRedDotUtil$$EventBinder extends EventProxy<DiscoveryRedDotUtil> {

    @Override
    public void pluginEventConsume(Object args) {
        if (!invoke.get())
           return;
        if(args instanceof IDiscoveryRedDotClient_showRedDotInfo_EventArgs) {
            ((DiscoveryRedDotUtil) target).showRedDotInfo(((IDiscoveryRedDotClient_showRedDotInfo_EventArgs)args));
        }
    }

    @Override
    public void bindEvent(DiscoveryRedDotUtil target) {
        // compareAndSet lets binding happen only once, so a second call returns without
        // subscribing again.
        if (!invoke.compareAndSet(false, true))
            return;
        this.target = target;
        // If no bus is registered under that name, or it is not an RxBus, nothing is subscribed
        // and no event reaches the target.
        if(EventApi.getPluginBus("plugin_pluginunionmain") != null && (EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus)) {
            mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(IDiscoveryRedDotClient_showRedDotInfo_EventArgs.class, true).subscribe(mPluginConsumer));
        }
    }
    
}
