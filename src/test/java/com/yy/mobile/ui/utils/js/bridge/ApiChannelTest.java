/*
 * Tests the bridge a web page reaches. A page is opened before each test and its ApiChannel is
 * taken from the WebView. Each call returns a synchronous result, and anything that answers later
 * does so by evaluating "callback('json')" in the page, which the test reads back as the last
 * evaluated script. Several data queries are answered only when the host posts its own reply
 * events.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.webkit.WebView;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs;
import com.yy.mobile.plugin.main.events.INotification_onPermissionChane_EventArgs;
import com.yy.mobile.plugin.main.events.IOrderClient_onQueryChannelOwnerResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IPayClient_onQueryRedDiamondAmount_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page's calls through the ApiChannel that its screen registers, one module at a time, the
 * page functions the channel calls, and the calls that go wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiChannelTest {
    /**
     * The failure reply: code −1 with an empty msg and empty data.
     */
    private static final String FAILED = "{\"code\":-1,\"msg\":\"\",\"data\":\"\"}";

    private PluginHost host;
    private WebView page;
    private ApiChannel channel;

    @Before
    public void openPage() {
        host = new PluginHost(10001);
        host.route("/Web/View", PluginHost.bundle("url", "about:blank"));
        // The host is signed in as 10001, which is why that id comes back as the userId of the
        // booking query.
        page = PluginHost.findWebView(host.launchStarted());
        channel = (ApiChannel) shadowOf(page).getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME);
    }

    private String call(String module, String method, String param) {
        String result = channel.invoke(module, method, param, "cb");
        // Settling lets replies that arrive later reach the page before the test reads the
        // callback.
        host.settle();
        return result;
    }

    private String callback() {
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    private void post(Object event) {
        RxBus.getDefault().post(event);
        host.settle();
    }

    @Test
    public void deviceModuleAnswersAndRecords() {
        assertEquals("\"Android\"", call("device", "systemName", "{}"));
        // The result is a JSON string, and the callback passes it inside single quotes to the
        // function named "cb".
        assertEquals("cb('\"Android\"')", callback());
        call("device", "carrierName", "{}");
        assertEquals("cb('\"未知\"')", callback());
        call("device", "environment", "{}");
        assertEquals("cb('\"Online\"')", callback());

        List<AudioJS.TranslateAudioEvent> recorded = new ArrayList<>();
        RxBus.getDefault().register(AudioJS.TranslateAudioEvent.class).subscribe(recorded::add);
        assertEquals("{\"code\":0,\"msg\":\"\"}", call("device", "startRecordAudio", ""));
        assertEquals("{\"code\":\"0\",\"msg\":\"\"}", call("device", "stopRecordAudio", ""));
        assertEquals(1, recorded.size());
        // Stopping a recording posts one event whose path names a file that exists on disk.
        assertTrue(new File(recorded.get(0).filePath).isFile());
    }

    @Test
    public void dataModuleSubscribesAndAnswersItsQueries() {
        call("data", "subscribeUid", "{\"uid\":5}");
        assertEquals("cb('{\"result\":true,\"error\":\"\"}')", callback());
        call("data", "queryBookAnchorBatch", "{\"uids\":[5,6]}");
        assertEquals("cb('{\"userId\":10001,\"bookResult\":{\"5\":true,\"6\":false}}')", callback());

        // The others are answered by the host's own answer events.
        call("data", "queryChannelOwner", "{}");
        call("data", "queryRedDiamondAmount", "{}");
        call("data", "queryMessageCenterUnread", "{}");
        // Evaluating a dummy script clears the last callback, so each check that follows sees only
        // the reply to its own event.
        page.evaluateJavascript("none", null);
        post(new IOrderClient_onQueryChannelOwnerResponse_EventArgs());
        assertEquals("cb('{}')", callback());
        page.evaluateJavascript("none", null);
        post(new IPayClient_onQueryRedDiamondAmount_EventArgs());
        assertEquals("cb('{}')", callback());
        page.evaluateJavascript("none", null);
        // The message centre reply travels on the plugin's bus rather than the default RxBus, so
        // it is settled here by hand.
        PluginBus.get().post(new IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs());
        host.settle();
        assertEquals("cb('{}')", callback());
    }

    @Test
    public void mobileActQueryAndBridgeMessages() {
        assertEquals(FAILED, call("mobileAct", "query", "{\"moduleId\":1,\"max\":1}"));
        // A query that fails returns the failure reply and calls back with it wrapped in an array.
        assertEquals("cb('[" + FAILED + "]')", callback());

        JSBridge bridge = (JSBridge) shadowOf(page).getJavascriptInterface("JSBridge");
        bridge.javaScriptMessageBridge("{\"module\":\"device\",\"method\":\"systemName\",\"param\":\"{}\",\"callback\":\"onName\"}");
        // A JSON message through JSBridge reaches the same module and method, and the reply goes
        // to the callback named in the message.
        assertEquals("onName('\"Android\"')", callback());
    }

    @Test
    public void pageHearsSignInSignOutAndNotificationPermission() {
        LoginUtil.signIn(7);
        host.settle();
        // Each notice is guarded by a typeof check, so a page that lacks the function gets no
        // script error.
        assertEquals("if(typeof onLoginSucceed=='function')onLoginSucceed('{\"uid\":7}')", callback());
        LoginUtil.signOut();
        host.settle();
        assertEquals("if(typeof onLogout=='function')onLogout('{}')", callback());
        post(new INotification_onPermissionChane_EventArgs());
        assertEquals("if(typeof onNotificationPermissionChange=='function')onNotificationPermissionChange('{}')", callback());
    }

    @Test
    public void unknownAndMalformedCallsAnswerWithoutCrash() {
        assertEquals(FAILED, call("nope", "toast", "{}"));
        assertEquals("", call("ui", "nope", "{}"));
        assertEquals(FAILED, call("device", "nope", "{}"));
        assertEquals(FAILED, call("data", "nope", "{}"));
        // Unknown calls answer by module: an unknown module, device method or data method gives
        // the failure reply, an unknown ui method gives "", and mobileAct gives its not-found
        // value.
        assertEquals(JsBinders.INSTANCE.getNOT_FOUND_METHOD(), call("mobileAct", "nope", "{}"));

        // A parameter that is not valid JSON gives the failure reply rather than an exception, and
        // it is also sent to the callback.
        assertEquals(FAILED, call("ui", "toast", "{bad"));
        assertEquals("cb('" + FAILED + "')", callback());
        assertEquals(FAILED, call("data", "queryBookAnchorBatch", "{bad"));
        assertEquals(FAILED, call("data", "rollResponse", "{bad"));
        assertEquals(FAILED, call("mobileAct", "query", "{bad"));
        assertEquals("cb('[" + FAILED + "]')", callback());
    }
}
