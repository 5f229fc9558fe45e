/*
 * Adds the PluginBridge group's single route, a provider class, to the caller's route table and
 * lists its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.PluginBridgeActionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PluginBridge$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and group are stored lowercased as "/pluginbridge/entry" and "pluginbridge", while
    // the key keeps its capitals.
    atlas.put("/PluginBridge/Entry", RouteMeta.build(RouteType.PROVIDER, PluginBridgeActionService.class, "/pluginbridge/entry", "pluginbridge", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/PluginBridge/Entry");
    return keyList;
  }
}
