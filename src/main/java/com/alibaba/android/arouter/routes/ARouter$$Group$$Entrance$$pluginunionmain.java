/*
 * Adds the two Entrance routes to the caller's route table and lists their keys; both are provider
 * classes rather than pages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.EntranceRedirectProvider;
import com.yy.mobile.router.service.FragmentRouteService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Entrance$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Entrance/Fragment", RouteMeta.build(RouteType.PROVIDER, FragmentRouteService.class, "/entrance/fragment", "entrance", null, -1, -2147483648, "undefined"));
    atlas.put("/Entrance/Redirect", RouteMeta.build(RouteType.PROVIDER, EntranceRedirectProvider.class, "/entrance/redirect", "entrance", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    // Returns a new list on each call, holding the same keys loadInto stores and in the same
    // order, so a route added to loadInto needs adding here too.
    List<String> keyList = new ArrayList<>();
    keyList.add("/Entrance/Fragment");
    keyList.add("/Entrance/Redirect");
    return keyList;
  }
}
