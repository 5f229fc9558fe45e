/*
 * Records, for each of twelve group names, which group class can load that group's routes, adding
 * to any lists the caller's map already holds. Every group follows the same steps: fetch the
 * group's list, create one if absent, append this module's class, then store the list back under
 * the name. Only class objects are stored; nothing here creates a group or loads its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$pluginunionmain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
      // A list already stored under the name is reused, so classes added by earlier calls stay;
      // for example, a list holding one class ends this step holding two.
      List<Class <? extends IRouteGroup>> arrayList =  routes.get("Certify");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$Certify$$pluginunionmain.class);
      // This put is what stores a newly created list; for an existing list it writes back the same
      // object, which the add above has already changed.
      routes.put("Certify",arrayList);
      // The same local variable is reused for each group, so it has to be reassigned from the map
      // before each add, as every block here does.
      arrayList =  routes.get("Entrance");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$Entrance$$pluginunionmain.class);
      routes.put("Entrance",arrayList);
      arrayList =  routes.get("Login");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$Login$$pluginunionmain.class);
      routes.put("Login",arrayList);
      arrayList =  routes.get("Media");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$Media$$pluginunionmain.class);
      routes.put("Media",arrayList);
      arrayList =  routes.get("More");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$More$$pluginunionmain.class);
      routes.put("More",arrayList);
      arrayList =  routes.get("PersonalCenter");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$PersonalCenter$$pluginunionmain.class);
      routes.put("PersonalCenter",arrayList);
      arrayList =  routes.get("PluginBridge");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$PluginBridge$$pluginunionmain.class);
      routes.put("PluginBridge",arrayList);
      arrayList =  routes.get("Web");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$Web$$pluginunionmain.class);
      routes.put("Web",arrayList);
      arrayList =  routes.get("arouter");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$arouter$$pluginunionmain.class);
      routes.put("arouter",arrayList);
      arrayList =  routes.get("common");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$common$$pluginunionmain.class);
      routes.put("common",arrayList);
      arrayList =  routes.get("photos");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$photos$$pluginunionmain.class);
      routes.put("photos",arrayList);
      arrayList =  routes.get("test");
      if(arrayList == null) {
        arrayList = new ArrayList<>();
      }
      arrayList.add(ARouter$$Group$$test$$pluginunionmain.class);
      routes.put("test",arrayList);
  }
}
