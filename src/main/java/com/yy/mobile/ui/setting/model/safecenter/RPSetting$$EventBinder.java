/*
 * Event-bus glue for RPSetting: bindEvent subscribes to user-score responses, and
 * projectEventConsume forwards each matching event to the bound RPSetting's onQueryUserMoralRsp.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onQueryUserMoralRsp_EventArgs;

public class RPSetting$$EventBinder extends EventProxy<RPSetting>{
    public RPSetting$$EventBinder() {
    }

    public void projectEventConsume(Object o) {
        // Events arriving while the binder is not bound are dropped, and events of any other type
        // are ignored.
        if(invoke.get()){
            if(o instanceof IChatEmotionClient_onQueryUserMoralRsp_EventArgs){
                ((RPSetting)target).onQueryUserMoralRsp((IChatEmotionClient_onQueryUserMoralRsp_EventArgs)o);
            }
        }

    }

    @Override
    public void bindEvent(RPSetting target) {
        // compareAndSet lets only one call subscribe while invoke is false, so repeated binds add
        // no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IChatEmotionClient_onQueryUserMoralRsp_EventArgs.class, true, true).subscribe(mProjectConsumer));

        }
    }


}
