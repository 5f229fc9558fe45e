/*
 * Robolectric tests of the plug-in's start-up steps. Building a PluginHost runs the whole
 * start-up; the first test then checks one trace per step: the host store's ui methods, the bridge
 * login API, the web redirect config pushed through Publess, and the phone type set by LazyRun.
 * The second test points the yy.server system property at a local HTTP server and checks that
 * signing in makes the push login step send a request to it.
 */
package com.yy.mobile.task;

import com.example.configcenter.Publess;
import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.webviewutil.WebConfig;
import com.yy.mobile.ui.ylink.bridge.LoginApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    @Test
    public void startRunsItsStepsAndEndsWithLazyRun() {
        new PluginHost(0);

        // INIT_JS_BINDER: the plug-in's default ui methods are in the host's store.
        assertTrue(HostStore.INSTANCE.getState().getUiModuleApiMethods().containsKey("isParentMode"));
        // YLINK_INIT: the host reaches the plug-in's bridge APIs.
        assertTrue(CoreApiManager.getInstance().getApi(LoginApi.class) instanceof LoginApiImpl);
        // WEB_REDIRECT_CONFIG: the config that the host's config server hands in reaches WebConfig.
        Publess.update("WebRedirectBaseConfig", Collections.singletonMap("Web_Redirect_Config",
                "{\"WebBlackListConfig\":[\"evil.example\"]}"));
        assertTrue(WebConfig.getInstance().isInBlackNameList("http://evil.example/page"));
        // LazyRun: the phone type (API 35, not Xiaomi, under 1 GB here).
        assertEquals(1, BasicConfig.getInstance().phoneType);
    }

    @Test
    public void pushLoginStepTellsThePushServerThroughTheServerSetting() throws Exception {
        BlockingQueue<String> asked = new ArrayBlockingQueue<>(16);
        // Port 0 lets the system choose a free port, which is then written into yy.server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request URI is queued, and the test waits up to ten seconds for the first one.
            asked.offer(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The previous value is saved so that finally can restore it, or clear the property when
        // there was none.
        String before = System.getProperty("yy.server");
        System.setProperty("yy.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            new PluginHost(0);
            LoginUtil.signIn(42);
            // Signing in as 42 must send /login?uid=42 to the server.
            assertEquals("/login?uid=42", asked.poll(10, TimeUnit.SECONDS));
        } finally {
            LoginUtil.signOut();
            server.stop(0);
            if (before == null) {
                System.clearProperty("yy.server");
            } else {
                System.setProperty("yy.server", before);
            }
        }
    }
}
