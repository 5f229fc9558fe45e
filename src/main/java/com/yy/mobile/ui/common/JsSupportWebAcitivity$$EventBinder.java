/*
 * Connects a JsSupportWebAcitivity to its events. bindEvent subscribes to three event types on the
 * default RxBus and two on the main plugin's bus, and each received event is passed to the
 * matching handler method on the target. Events from the default bus go through the project
 * consumer, and those from the plugin bus go through the plugin consumer. Every delivery is gated
 * on the invoke flag, which bindEvent sets.
 */
package com.yy.mobile.ui.common;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onSetPageBackMode_EventArgs;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.plugin.main.events.ISuggestClient_onSendFeedback_EventArgs;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;

public class JsSupportWebAcitivity$$EventBinder extends EventProxy<JsSupportWebAcitivity> {
  @Override
  public void projectEventConsume(Object event) {
    // Nothing is delivered while invoke is false. The type checks are separate ifs, so every
    // handler whose type matches is called.
    if (invoke.get()) {
      if (event instanceof ISuggestClient_onSendFeedback_EventArgs) {
        ((JsSupportWebAcitivity)target).onSendFeedback((ISuggestClient_onSendFeedback_EventArgs)event);
      }
      if (event instanceof IAuthClient_onModifyPwdKickOff_EventArgs) {
        ((JsSupportWebAcitivity)target).onModifyPwdKickOff((IAuthClient_onModifyPwdKickOff_EventArgs)event);
      }
      if (event instanceof WebCloseButtonSettingEvent) {
        ((JsSupportWebAcitivity)target).onWebCloseButtonState((WebCloseButtonSettingEvent)event);
      }
    }
  }

  @Override
  public void pluginEventConsume(Object event) {
    if (invoke.get()) {
      if (event instanceof ISharpTabsClient_onSharpInfos_EventArgs) {
        ((JsSupportWebAcitivity)target).onSharpInfos((ISharpTabsClient_onSharpInfos_EventArgs)event);
      }
      if (event instanceof ISettingClient_onSetPageBackMode_EventArgs) {
        ((JsSupportWebAcitivity)target).onSetPageBackMode((ISettingClient_onSetPageBackMode_EventArgs)event);
      }
    }
  }

  @Override
  public void bindEvent(JsSupportWebAcitivity object) {
    // compareAndSet makes binding happen once: a second call on an already bound proxy subscribes
    // nothing and keeps the first target.
    if (invoke.compareAndSet(false, true)) {
      this.target = object;
      mSniperDisposableList.add(RxBus.getDefault().register(ISuggestClient_onSendFeedback_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onModifyPwdKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(WebCloseButtonSettingEvent.class, true).subscribe(mProjectConsumer));
      // The two plugin-bus events are subscribed only when that bus exists and is an RxBus;
      // otherwise those two handlers receive nothing.
      if (EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
        mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(ISharpTabsClient_onSharpInfos_EventArgs.class, true, true).subscribe(mPluginConsumer));
      }
      if (EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
        mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(ISettingClient_onSetPageBackMode_EventArgs.class, true, true).subscribe(mPluginConsumer));
      }
    }
  }
}
