/*
 * Adds the photos group's single activity route, which declares one parameter named PHOTO_QUALITY,
 * to the caller's route table and lists its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.photoselect.PhotoSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$photos$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map pairs "PHOTO_QUALITY" with 10 rather than the 8 that the url and photoUrl
    // parameters use, and the parameter name keeps its upper case.
    atlas.put("/photos/photoSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoSelectActivity.class, "/photos/photoselectactivity", "photos", new HashMap<String, Integer>() {{put("PHOTO_QUALITY", 10); }}, -1, -2147483648, "图片选择"));
  }

  @Override
  public List getKeys() {
    List<String> keyList = new ArrayList<>();
    keyList.add("/photos/photoSelectActivity");
    return keyList;
  }
}
