/*
 * Adds the PersonalCenter group's two routes, both activity pages, to the caller's route table and
 * lists their keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.feedback.FeedBackActivity;
import com.yy.mobile.ui.setting.EnvSettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PersonalCenter$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "Feed_Back" as written, underscore included, while the stored path is the
    // lowercased "/personalcenter/feed_back".
    atlas.put("/PersonalCenter/Feed_Back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/personalcenter/feed_back", "personalcenter", null, -1, -2147483648, "undefined"));
    atlas.put("/PersonalCenter/Setting", RouteMeta.build(RouteType.ACTIVITY, EnvSettingActivity.class, "/personalcenter/setting", "personalcenter", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    // Holds the same two keys in the same order as loadInto; keep both methods in step when routes
    // change.
    List<String> keyList = new ArrayList<>();
    keyList.add("/PersonalCenter/Feed_Back");
    keyList.add("/PersonalCenter/Setting");
    return keyList;
  }
}
