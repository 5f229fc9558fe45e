/*
 * Routes events to a WebViewFragment from two buses. Login failure, login success and logout come
 * from the default RxBus through mProjectConsumer into projectEventConsume. Shake start, end and
 * count come from the plugin bus "plugin_pluginunionmain" through mPluginConsumer into
 * pluginEventConsume. Both consume methods drop events while invoke is false, so bindEvent must
 * run first, and every subscription it makes goes into mSniperDisposableList.
 */
package com.yy.mobile.ui.sharpgirls;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeCountEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeEndEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;

public class WebViewFragment$$EventBinder extends EventProxy<WebViewFragment> {

  public void projectEventConsume(Object arg) {
     if(!invoke.get()) return;
     // These are separate ifs rather than else-if, so each matching type reaches its own handler;
     // an argument of none of these types is ignored.
     if(arg instanceof IAuthClient_onLoginFail_EventArgs) {
       ((WebViewFragment)target).onLoginFail(((IAuthClient_onLoginFail_EventArgs)arg));
     }
     if(arg instanceof IAuthClient_onLoginSucceed_EventArgs) {
       ((WebViewFragment)target).onLoginSucceed(((IAuthClient_onLoginSucceed_EventArgs)arg));
     }
     if(arg instanceof IAuthClient_onLogout_EventArgs) {
       ((WebViewFragment)target).onLogout(((IAuthClient_onLogout_EventArgs)arg));
     }
  }

  public void pluginEventConsume(Object arg) {
     if(!invoke.get()) return;
     if(arg instanceof IShakeClient_onShakeStartEvent_EventArgs) {
       ((WebViewFragment)target).onShakeStartEvent(((IShakeClient_onShakeStartEvent_EventArgs)arg));
     }
     if(arg instanceof IShakeClient_onShakeEndEvent_EventArgs) {
       ((WebViewFragment)target).onShakeEndEvent(((IShakeClient_onShakeEndEvent_EventArgs)arg));
     }
     if(arg instanceof IShakeClient_onShakeCountEvent_EventArgs) {
       ((WebViewFragment)target).onShakeCountEvent(((IShakeClient_onShakeCountEvent_EventArgs)arg));
     }
  }

  @Override
  public void bindEvent(WebViewFragment target) {
     // compareAndSet lets only the first call bind; later calls return without changing target or
     // adding subscriptions.
     if(!invoke.compareAndSet(false, true)) return;
     this.target = target;

    mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginFail_EventArgs.class, true, true).subscribe(mProjectConsumer));

    mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));

    mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(mProjectConsumer));


    // Each plugin subscription is made only when the plugin bus exists and is an RxBus; otherwise
    // that shake event is not subscribed and no error is raised.
    if(EventApi.getPluginBus("plugin_pluginunionmain")!=null&&EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
       mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(IShakeClient_onShakeStartEvent_EventArgs.class, true, true).subscribe(mPluginConsumer));
     }

    if(EventApi.getPluginBus("plugin_pluginunionmain")!=null&&EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
       mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(IShakeClient_onShakeEndEvent_EventArgs.class, true, true).subscribe(mPluginConsumer));
     }

    if(EventApi.getPluginBus("plugin_pluginunionmain")!=null&&EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
       mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(IShakeClient_onShakeCountEvent_EventArgs.class, true, true).subscribe(mPluginConsumer));
     }
  }

}
