/*
 * Forwards IOrderClient_onQueryChannelOwnerResponse_EventArgs events from the default RxBus to the
 * bound DataModule.EventObject1's onQueryChannelOwnerResponse.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IOrderClient_onQueryChannelOwnerResponse_EventArgs;

/** EventBinder类由框架编译时动态生成，请勿修改！ */
public class DataModule$EventObject1$$EventBinder extends EventProxy<DataModule.EventObject1> {

    public void projectEventConsume(Object event) {
        // Events seen before binding are dropped.
        if (invoke.get()) {
            if (event instanceof IOrderClient_onQueryChannelOwnerResponse_EventArgs) {
                target.onQueryChannelOwnerResponse((IOrderClient_onQueryChannelOwnerResponse_EventArgs)event);
            }
        }
    }
    
    @Override
    public void bindEvent(DataModule.EventObject1 target) {
        // Only the first bindEvent call sets the target and subscribes; repeats are ignored, so
        // one instance never holds two subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IOrderClient_onQueryChannelOwnerResponse_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }

}
