/*
 * Adds the More group's single route, a provider class, to the caller's route table and lists its
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.RedPacketService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$More$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path "/more/redpackethome" is the key lowercased, and the group is "more", though
    // the root index files this class under "More".
    atlas.put("/More/RedPacketHome", RouteMeta.build(RouteType.PROVIDER, RedPacketService.class, "/more/redpackethome", "more", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/More/RedPacketHome");
    return keyList;
  }
}
