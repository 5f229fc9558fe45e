/*
 * Connects a Login.EventObject1 to the RxBus login outcome events. bindEvent stores the target and
 * subscribes the shared consumer to three event types. projectEventConsume then forwards each
 * event to the target's matching handler, and only while the bound flag is set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;

/*
 * Generate By Sniper API Processor
 * 请不要手动编辑此文件
 * Please don't edit this file.
 */
public class Login$EventObject1$$EventBinder extends EventProxy<Login.EventObject1> {
  @Override
  public void projectEventConsume(final Object event) {
    // Events that arrive after the flag is cleared are dropped, not forwarded.
    if(invoke.get()) {
      // Independent instanceof checks route each event type to its own handler. An event matching
      // none of the three is ignored.
      if(event instanceof IAuthClient_onLoginSucceed_EventArgs) {
        target.onLoginSucceed(((IAuthClient_onLoginSucceed_EventArgs) event));
      }
      if(event instanceof IAuthClient_onLoginFail_EventArgs) {
        target.onLoginFail(((IAuthClient_onLoginFail_EventArgs) event));
      }
      if(event instanceof IAuthClient_onLoginCancel_EventArgs) {
        target.onLoginCancel(((IAuthClient_onLoginCancel_EventArgs) event));
      }
    }
  }

  @Override
  public void bindEvent(final Login.EventObject1 target) {
    // compareAndSet makes binding happen once. A second bindEvent neither replaces the target nor
    // adds duplicate subscriptions.
    if(this.invoke.compareAndSet(false, true)) {
      this.target = target;
      // Each subscription is kept in the disposable list, which the inherited unbinding can
      // dispose.
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginFail_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginCancel_EventArgs.class, true).subscribe(mProjectConsumer));
    }
  }
}
