/*
 * Fills the caller's provider table with nine entries, keyed by the name of the service interface
 * each provider class is filed under rather than by route path. The entries repeat the provider
 * classes from the group files, but they keep each path in its original case and use the
 * capitalised group name, for example "/More/RedPacketHome" in group "More".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.yy.mobile.router.EntranceRedirectProvider;
import com.yy.mobile.router.service.FragmentRouteService;
import com.yy.mobile.router.service.GlobalDegradeService;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.router.service.PathReplaceServiceImpl;
import com.yy.mobile.router.service.PluginBridgeActionService;
import com.yy.mobile.router.service.RedPacketService;
import com.yy.mobile.router.service.TestLiveService;
import com.yy.mobile.ui.login.LoginService;

import java.util.Map;

public class ARouter$$Providers$$pluginunionmain implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Six of the nine puts use the same BusinessService key. With an ordinary Map each put
    // replaces the value held for that key, so afterwards only the LoginService entry from the
    // last such put remains, and reordering these lines changes which entry that is. A map that
    // rejects repeated keys would throw on the second of them.
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, RedPacketService.class, "/More/RedPacketHome", "More", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, FragmentRouteService.class, "/Entrance/Fragment", "Entrance", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, EntranceRedirectProvider.class, "/Entrance/Redirect", "Entrance", null, -1, -2147483648, "undefined"));
    // The next three keys are each used once, so degrade, path replacement and serialization each
    // keep their own entry.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, GlobalDegradeService.class, "/arouter/service/degrade", "arouter", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/arouter/service/pathReplace", "arouter", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/arouter/service/serialization", "arouter", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, TestLiveService.class, "/test/live/service", "test", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, PluginBridgeActionService.class, "/PluginBridge/Entry", "PluginBridge", null, -1, -2147483648, "undefined"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/Login/Main", "Login", null, -1, -2147483648, "undefined"));
  }
}
