/*
 * Fills the caller's interceptor table with six interceptor classes, keyed by integer priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.yy.mobile.router.NetworkCheckInterceptor;
import com.yy.mobile.router.interceptor.FragmentConvertActivityInterceptor;
import com.yy.mobile.router.interceptor.LaunchInterceptor;
import com.yy.mobile.router.interceptor.LoginCheckInterceptor;
import com.yy.mobile.router.interceptor.MainActivityInterceptor;
import com.yy.mobile.router.interceptor.MapHomeInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$pluginunionmain implements IInterceptorGroup {
  /**
   * Load interceptor meta
   */
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The priorities used are 1, 2, 3, 5, 6 and 10, each once. If the map passed in is a
    // UniqueKeyHashMap, reusing any of these numbers, here or in another table loaded into the
    // same map, throws a RuntimeException.
    interceptors.put(1, LaunchInterceptor.class);
    interceptors.put(2, MapHomeInterceptor.class);
    interceptors.put(3, MainActivityInterceptor.class);
    interceptors.put(5, LoginCheckInterceptor.class);
    interceptors.put(6, NetworkCheckInterceptor.class);
    interceptors.put(10, FragmentConvertActivityInterceptor.class);
  }
}
