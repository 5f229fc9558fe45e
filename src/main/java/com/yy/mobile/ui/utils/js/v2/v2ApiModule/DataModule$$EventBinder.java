/*
 * Forwards IPayClient_onQueryRedDiamondAmount_EventArgs events from the default RxBus to the bound
 * DataModule's onQueryRedDiamondAmount.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IPayClient_onQueryRedDiamondAmount_EventArgs;

/** EventBinder类由框架编译时动态生成，请勿修改！ */
public class DataModule$$EventBinder extends EventProxy<DataModule> {

    public void projectEventConsume(Object event) {
        // Events arriving while invoke is still false, before bindEvent, are dropped.
        if (invoke.get()) {
            if (event instanceof IPayClient_onQueryRedDiamondAmount_EventArgs) {
                target.onQueryRedDiamondAmount((IPayClient_onQueryRedDiamondAmount_EventArgs)event);
            }
        }
    }
    
    @Override
    public void bindEvent(DataModule target) {
        // compareAndSet lets only the first bindEvent call set the target and subscribe; later
        // calls do nothing, so no second subscription is made.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IPayClient_onQueryRedDiamondAmount_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }

}
