/*
 * Adds the arouter group's three provider routes, for degrade, path replacement and serialization,
 * to the caller's route table and lists their keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.GlobalDegradeService;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.router.service.PathReplaceServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$arouter$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/arouter/service/degrade", RouteMeta.build(RouteType.PROVIDER, GlobalDegradeService.class, "/arouter/service/degrade", "arouter", null, -1, -2147483648, "undefined"));
    // Only this entry's path differs from its key: "pathReplace" is stored lowercased as
    // "/arouter/service/pathreplace", while the other two keys are already all lowercase.
    atlas.put("/arouter/service/pathReplace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/arouter/service/pathreplace", "arouter", null, -1, -2147483648, "undefined"));
    atlas.put("/arouter/service/serialization", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/arouter/service/serialization", "arouter", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    // Lists the three keys in the order loadInto puts them; the list is rebuilt on every call.
    List<String> keyList = new ArrayList<>();
    keyList.add("/arouter/service/degrade");
    keyList.add("/arouter/service/pathReplace");
    keyList.add("/arouter/service/serialization");
    return keyList;
  }
}
