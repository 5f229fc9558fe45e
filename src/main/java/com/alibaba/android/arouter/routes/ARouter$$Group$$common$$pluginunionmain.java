/*
 * Adds the common group's single activity route, which declares one parameter named photoUrl, to
 * the caller's route table and lists its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.common.PhotoDisplayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$common$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is a double-brace anonymous HashMap that maps "photoUrl" to 8; the
    // class-name part of the key is lowercased in the stored path.
    atlas.put("/common/PhotoDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoDisplayActivity.class, "/common/photodisplayactivity", "common", new HashMap<String, Integer>() {{put("photoUrl", 8); }}, -1, -2147483648, "查看大图"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/common/PhotoDisplayActivity");
    return keyList;
  }
}
