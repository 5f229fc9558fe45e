/*
 * Adds the Web group's two routes, one a fragment and one an activity, to the caller's route table
 * and lists their keys; each route takes a url parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Web$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass whose initializer block puts one entry,
    // mapping the parameter name "url" to the integer 8.
    atlas.put("/Web/Features", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/web/features", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648, "undefined"));
    atlas.put("/Web/View", RouteMeta.build(RouteType.ACTIVITY, JsSupportWebAcitivity.class, "/web/view", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648, "跳转web页"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/Web/Features");
    keyList.add("/Web/View");
    return keyList;
  }
}
