/*
 * Adds the one route of the Certify group, an activity page, to the route table the caller passes,
 * and lists its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.plugin.plugincertify.RealNameCertifyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Certify$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the stored path and group are lowercased; the other
    // arguments are -1 and Integer.MIN_VALUE.
    atlas.put("/Certify/RealNameAuth", RouteMeta.build(RouteType.ACTIVITY, RealNameCertifyActivity.class, "/certify/realnameauth", "certify", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/Certify/RealNameAuth");
    return keyList;
  }
}
