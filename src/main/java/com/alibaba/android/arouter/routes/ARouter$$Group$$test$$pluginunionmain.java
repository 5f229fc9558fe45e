/*
 * Adds the test group's two routes, a fragment and a provider class, to the caller's route table
 * and lists their keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.TestLiveService;
import com.yy.mobile.ui.LiveTestFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$test$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/test/live" and "/test/live/service" are separate string keys, so the first being a prefix
    // of the second does not merge or shadow them in the map.
    atlas.put("/test/live", RouteMeta.build(RouteType.FRAGMENT, LiveTestFragment.class, "/test/live", "test", null, -1, -2147483648, "undefined"));
    atlas.put("/test/live/service", RouteMeta.build(RouteType.PROVIDER, TestLiveService.class, "/test/live/service", "test", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/test/live");
    keyList.add("/test/live/service");
    return keyList;
  }
}
