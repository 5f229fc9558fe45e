/*
 * Tests the web fragment that the "/Web/Features" route opens through the plugin host. They check
 * the URL it loads, the bridge object it exposes to the page, a reload when a user signs in, a
 * script call when a shake starts, and a WebViewClient whose blocked addresses come from the
 * redirect config. Both tests get the fragment through the open helper, which routes the host and
 * finds the fragment in the route container.
 */
package com.yy.mobile.ui.sharpgirls;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.configcenter.Publess;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.plugin.pluginunionmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    private static final String URL = "http://127.0.0.1:8880/game";

    @Test
    public void routeGivesThePageWithItsJsObjectAndEvents() {
        PluginHost host = new PluginHost(0);
        WebViewFragment fragment = open(host);
        WebView web = fragment.getWebView();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The object under the fragment's interface name must be an ApiChannel, since page calls
        // go through it.
        assertTrue(shadowOf(web).getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME) instanceof ApiChannel);

        LoginUtil.signIn(10001);
        host.settle();
        // Once the sign-in has been settled, the page has been reloaded exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());

        ((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).post(new IShakeClient_onShakeStartEvent_EventArgs());
        host.settle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("onShakeStart()"));
    }

    @Test
    public void redirectConfigBlocksItsAddresses() {
        PluginHost host = new PluginHost(0);
        WebViewFragment fragment = open(host);
        WebView web = fragment.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Before any config arrives, the client returns false, so the WebView loads the address
        // itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://bad.example/x"));

        // The host's config server hands in the config.
        Publess.update("WebRedirectBaseConfig", Collections.singletonMap("Web_Redirect_Config",
                "{\"WebBlackListConfig\":[\"bad.example\",\"worse.example\"]}"));
        // Once the config is in, a listed host is intercepted whether it is on http or https,
        // while the page's own address still loads.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://bad.example/x"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://worse.example/"));
        assertFalse(client.shouldOverrideUrlLoading(web, URL + "/next"));
    }

    /** A fragment route navigated from a screen opens in RouteFragmentActivity. */
    private static WebViewFragment open(PluginHost host) {
        host.route("/Web/Features", PluginHost.bundle("url", URL));
        FragmentActivity page = (FragmentActivity) host.launchStarted();
        // The started page is a FragmentActivity, and the route puts the fragment in its
        // routeContainer.
        return (WebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.routeContainer);
    }
}
