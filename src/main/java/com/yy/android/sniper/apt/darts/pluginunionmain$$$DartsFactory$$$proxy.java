/*
 * Fills a registry that maps each service interface to a supplier of its implementation; register
 * adds three entries and keeps no state. Each supplier is a constructor reference, so every get()
 * on it builds a new instance.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.common.core.ShareCoreImpl;
import com.yy.mobile.ui.common.core.WebViewPopupCoreImpl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsMethodPluginCoreImpl;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.share.IShareCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Registers this module's @DartsRegister classes, each under the interface it names.
 */
public class pluginunionmain$$$DartsFactory$$$proxy implements DartsFactory {
  @Override
  public void register(Map<Class<?>, Supplier<?>> registry) {
    // put replaces any supplier already stored under the same interface.
    registry.put(IShareCore.class, ShareCoreImpl::new);
    registry.put(IWebViewPopupCore.class, WebViewPopupCoreImpl::new);
    registry.put(IJsMethodPluginCore.class, JsMethodPluginCoreImpl::new);
  }
}
