/*
 * Robolectric tests of the plug-in's ARouter routing. Routes are reached by path or by yymobile,
 * http and https links through host.route, or straight through ARouter; the tests then check the
 * next started activity, the activity launched from it, a provider's result, a toast or a log
 * line. They cover every route in the generated tables, business providers, a local redirect
 * server that answers a command to route to, degrade handling of unknown links, interceptor order
 * for a route that needs login and network, and a push home link that opens only over the main
 * activity.
 */
package com.yy.mobile.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.core.Warehouse;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$pluginunionmain;
import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.PluginEntryEvent;
import com.yy.mobile.plugin.plugincertify.RealNameCertifyActivity;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.router.service.GlobalDegradeService;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.common.PhotoDisplayActivity;
import com.yy.mobile.ui.common.RouteFragmentActivity;
import com.yymobile.core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.yy.mobile.example.PluginHost.bundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * Pops the next activity the application was asked to start, or null when none was.
     */
    private static Intent nextStarted(PluginHost host) {
        return shadowOf(host.app).getNextStartedActivity();
    }


    @Test
    public void everyRouteOfTheTablesOpensItsDestination() throws Exception {
        PluginHost host = new PluginHost(0);
        // The generated root lists group classes by group name; instantiating each group and
        // loading it fills one path-to-meta map, which must hold all 18 routes.
        Map<String, List<Class<? extends IRouteGroup>>> groups = new HashMap<>();
        new ARouter$$Root$$pluginunionmain().loadInto(groups);
        Map<String, RouteMeta> routes = new HashMap<>();
        for (List<Class<? extends IRouteGroup>> list : groups.values()) {
            for (Class<? extends IRouteGroup> group : list) {
                group.newInstance().loadInto(routes);
            }
        }
        assertEquals(18, routes.size());
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            Class<?> destination = route.getValue().getDestination();
            // A provider starts nothing, so it is checked by the object that navigation returns
            // instead.
            if (route.getValue().getType() == RouteType.PROVIDER) {
                assertTrue(route.getKey(), destination.isInstance(ARouter.getInstance().build(route.getKey()).navigation()));
                continue;
            }
            // Every route gets a url extra of about:blank, enough for routes that read one, and
            // the started intent is then launched as an activity.
            host.route(route.getKey(), bundle("url", "about:blank"));
            Activity shown = host.launchStarted();
            // A fragment route is shown inside RouteFragmentActivity, with the fragment placed in
            // its routeContainer.
            if (route.getValue().getType() == RouteType.FRAGMENT) {
                assertTrue(route.getKey(), shown instanceof RouteFragmentActivity);
                assertTrue(route.getKey(), destination.isInstance(((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.routeContainer)));
            } else {
                assertNotNull(route.getKey(), shown);
                assertEquals(route.getKey(), destination, shown.getClass());
            }
        }
    }

    @Test
    public void businessProvidersRunWhenNavigatedWithAContext() throws Exception {
        PluginHost host = new PluginHost(0);
        List<PluginEntryEvent> events = new ArrayList<>();
        RxBus.getDefault().register(PluginEntryEvent.class).subscribe(events::add);

        // Without a context the provider is only handed back.
        ARouter.getInstance().build("/PluginBridge/Entry").withString("action", "START_MAIN").navigation();
        host.settle();
        assertTrue(events.isEmpty());
        // The same action as a link routed with the host's context runs the provider, so exactly
        // one entry event follows.
        host.route("yymobile://PluginBridge/Entry?action=START_MAIN", new Bundle());
        assertEquals(1, events.size());

        // This business route opens its url in the web activity.
        host.route("/More/RedPacketHome", bundle("url", "https://127.0.0.1/packet"));
        Intent web = nextStarted(host);
        assertEquals(JsSupportWebAcitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://127.0.0.1/packet", web.getStringExtra("url"));

        // Every link is rewritten first: a channel link gets the signed-in user's token.
        LoginUtil.signIn(10001);
        assertNotNull(ARouter.getInstance().build(Uri.parse("yymobile://Live/Channel?sid=1")).getUri().getQueryParameter("token"));
        LoginUtil.signOut();

        // The started activity's page_info extra carries the requested path.
        host.route("/test/live/service", new Bundle());
        assertTrue(nextStarted(host).getStringExtra("page_info").contains("/test/live"));

        // The login route asks for the login dialog from the current host activity and logs its
        // class name.
        assertTrue(PluginHost.logOf(() -> host.route("/Login/Main", new Bundle())).contains("showLoginDialog from " + PluginHost.HostActivity.class.getName()));

        // The redirect server answers the command to route to, computed from the entry's query.
        URI address = URI.create(UriProvider.REDIRECT_ROUTE_URL);
        // The redirect URL has a fixed port, which may still be held; binding is retried once a
        // second, and the BindException is rethrown on the 31st failure (i reaches 30).
        HttpServer server = null;
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
            } catch (BindException e) {
                if (i == 30) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        server.createContext(address.getPath(), exchange -> {
            String photo = Uri.parse(exchange.getRequestURI().toString()).getQueryParameter("photo");
            byte[] body = photo == null ? new byte[0] : ("{\"code\":0,\"data\":{\"cmd\":\"yymobile://common/PhotoDisplayActivity?photoUrl=" + photo + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server is stopped in finally so a failed assertion does not leave the port bound for
        // later tests.
        try {
            host.route("yymobile://Entrance/Redirect?photo=p1", new Bundle());
            Intent photo = nextStarted(host);
            assertEquals(PhotoDisplayActivity.class.getName(), photo.getComponent().getClassName());
            assertEquals("p1", photo.getStringExtra("photoUrl"));
            // An empty answer routes nowhere.
            host.route("yymobile://Entrance/Redirect?other=1", new Bundle());
            assertNull(nextStarted(host));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void lostRoutesDegrade() {
        PluginHost host = new PluginHost(0);
        // An http link opens the web page with the extras in its query, also from the application context.
        host.route("https://127.0.0.1/page", bundle("a", "1"));
        assertEquals("https://127.0.0.1/page?a=1", nextStarted(host).getStringExtra("url"));
        // Navigating with no context still opens the page once settle has run the pending work.
        ARouter.getInstance().build(Uri.parse("https://127.0.0.1/other")).navigation();
        host.settle();
        Intent web = nextStarted(host);
        assertEquals("https://127.0.0.1/other", web.getStringExtra("url"));

        // A yymobile link goes to the rest handler, which holds no API for it; a degrade interceptor is asked first.
        host.route("yymobile://Nowhere/Page", new Bundle());
        assertNull(nextStarted(host));
        List<Uri> intercepted = new ArrayList<>();
        // The interceptor claims only links whose authority is Intercepted and records them;
        // List.add returns true, so a matching link counts as handled.
        GlobalDegradeService.addDegradeInterceptor((context, postcard) ->
                postcard.getUri() != null && "Intercepted".equals(postcard.getUri().getAuthority())
                        && intercepted.add(postcard.getUri()));
        host.route("yymobile://Intercepted/Page", new Bundle());
        assertEquals(1, intercepted.size());
    }

    @Test
    public void interceptorsCheckInPriorityOrder() {
        PluginHost host = new PluginHost(0);
        // Starting signed out makes the login check the first to fail.
        LoginUtil.signOut();
        // A host route that needs login (1) and network (8).
        Warehouse.routes.put("/Host/Account", RouteMeta.build(RouteType.ACTIVITY, RealNameCertifyActivity.class,
                "/host/account", "host", null, -1, 1 | 8, "account"));
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The current network info is saved and no active network is set; finally puts the saved
        // one back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            String log = PluginHost.logOf(() -> {
                // Navigated with isFromOtherApp, the route logs "launched from type 3"; the login
                // check then stops it with a toast and no activity starts.
                ARouter.getInstance().build("/Host/Account").withBoolean("isFromOtherApp", true).navigation(host.activity);
                host.settle();
            });
            assertTrue(log.contains("launched from type 3"));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(host));

            LoginUtil.signIn(10001);
            // Signed in now, the same route fails on the network check; two toasts in all show
            // that login was checked before network.
            host.route("/Host/Account", new Bundle());
            assertEquals(host.app.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
            assertEquals(2, ShadowToast.shownToastCount());
            assertNull(nextStarted(host));
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
        // With network restored and still signed in, both checks pass and the real-name certify
        // activity starts.
        host.route("/Host/Account", new Bundle());
        assertEquals(RealNameCertifyActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        LoginUtil.signOut();
    }

    @Test
    public void pushHomeLinkOpensOnlyOverTheMainActivity() {
        PluginHost host = new PluginHost(0);
        // Registers the home path as a route to the host activity, so the home link has a
        // destination.
        Warehouse.routes.put("/YY5LiveIndex/Home", RouteMeta.build(RouteType.ACTIVITY, PluginHost.HostActivity.class,
                "/yy5liveindex/home", "yy5liveindex", null, -1, 0, "home"));
        // The launched photo activity is on top, and a push link to home is then ignored.
        host.route("/common/PhotoDisplayActivity", new Bundle());
        host.launchStarted();
        host.route("yymobile://YY5LiveIndex/Home?tab=1", bundle("routerType", "push"));
        assertNull(nextStarted(host));

        // Once the host activity is reported as resumed, the same push link opens home with the
        // tab query as an extra and with clear-top and single-top flags set.
        GlobalActivityManager.INSTANCE.onActivityResumed(host.activity);
        host.route("yymobile://YY5LiveIndex/Home?tab=1", bundle("routerType", "push"));
        Intent home = nextStarted(host);
        assertEquals("1", home.getStringExtra("tab"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
