/*
 * Forwards IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs events from the default
 * RxBus to the bound DataModule.EventObject2's onQueryBookAnchorBatchResult.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;

/** EventBinder类由框架编译时动态生成，请勿修改！ */
public class DataModule$EventObject2$$EventBinder extends EventProxy<DataModule.EventObject2> {

    public void projectEventConsume(Object event) {
        // Events that arrive before bindEvent has set the target are dropped.
        if (invoke.get()) {
            if (event instanceof IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) {
                target.onQueryBookAnchorBatchResult((IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs)event);
            }
        }
    }
    
    @Override
    public void bindEvent(DataModule.EventObject2 target) {
        // The first call alone sets the target and subscribes; repeats change nothing.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }

}
