/*
 * Adds the Login group's single route, a provider class, to the caller's route table and lists its
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.login.LoginService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Login$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Login/Main", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/main", "login", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    // A fresh list on each call; its one key matches the key loadInto stores.
    List<String> keyList = new ArrayList<>();
    keyList.add("/Login/Main");
    return keyList;
  }
}
