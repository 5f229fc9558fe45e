/*
 * Hands out this module's three index objects, for providers, interceptors and route groups, which
 * a caller can then load into its tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

public class ARouter$$PluginInitalizer$$pluginunionmain implements IPluginInitalizer {

  /**
   * Each of the three methods builds a new instance on every call; nothing is cached.
   */
  public IProviderGroup initProviderIndex() {
    IProviderGroup providerRoot = new ARouter$$Providers$$pluginunionmain();
    return providerRoot;
  }

  public IInterceptorGroup initInterceptorsIndex() {
    IInterceptorGroup interceptorRoot = new ARouter$$Interceptors$$pluginunionmain();
    return interceptorRoot;
  }

  public IRouteRoot initRootIndex() {
    IRouteRoot routeRoot = new ARouter$$Root$$pluginunionmain();
    return routeRoot;
  }
}
