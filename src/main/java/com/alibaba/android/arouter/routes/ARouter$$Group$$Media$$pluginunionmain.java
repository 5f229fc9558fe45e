/*
 * Adds the Media group's single route, an activity page, to the caller's route table and lists its
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Media$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The fifth argument is null, so this page declares no named parameters.
    atlas.put("/Media/TakePhoto", RouteMeta.build(RouteType.ACTIVITY, PictureTakerActivity.class, "/media/takephoto", "media", null, -1, -2147483648, "undefined"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/Media/TakePhoto");
    return keyList;
  }
}
