/*
 * Forwards connectivity-change events from the default RxBus to the fragment's
 * onConnectivityChange. bindEvent subscribes only on its first call, when invoke flips from false
 * to true, and keeps the subscription in mSniperDisposableList; events arriving while invoke is
 * false are dropped.
 */
package com.yy.mobile.ui.sharpgirls;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;

public class VLCVideoSimpleFragment$$EventBinder extends EventProxy<VLCVideoSimpleFragment> {

  public void projectEventConsume(Object arg) {
     if(!invoke.get()) return;
     if(arg instanceof IConnectivityClient_onConnectivityChange_EventArgs) {
       ((VLCVideoSimpleFragment)target).onConnectivityChange(((IConnectivityClient_onConnectivityChange_EventArgs)arg));
     }
  }

  @Override
  public void bindEvent(VLCVideoSimpleFragment target) {
     if(!invoke.compareAndSet(false, true)) return;
     this.target = target;

    mSniperDisposableList.add(RxBus.getDefault().register(IConnectivityClient_onConnectivityChange_EventArgs.class, true, true).subscribe(mProjectConsumer));

  }

}
