/*
 * Calls the bridge APIs looked up in CoreApiManager and checks what each one does in the plug-in:
 * sign-in state and the login dialog, navigation to bind-phone and main screens, web view
 * fragments built from arguments and bundles, and the info, photo and share calls. Routing done
 * through the router is checked as text captured by PluginHost.logOf, while started intents and
 * launched screens are read from Robolectric shadows. Each test builds its own PluginHost, with 0
 * or 10001 depending on whether a signed-in account is needed.
 */
package com.yy.mobile.ui.ylink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.photoselect.PhotoSelectActivity;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge APIs that YLink.init() registers at start, called as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class YLinkTest {

    private static <T extends com.yy.mobile.ylink.bridge.coreapi.BaseApi> T api(Class<T> key) {
        // Returns the implementation registered for the given API class in the CoreApiManager
        // singleton.
        return CoreApiManager.getInstance().getApi(key);
    }


    private static void show(PluginHost host, BaseLinkFragment fragment) {
        // Adds the fragment into the container with id android.R.id.content + 1 and runs the
        // transaction at once, so the fragment's views exist before the caller reads them.
        host.activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commit();
        host.activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void signInBridgesFollowTheSignInAndCarryTheDialogText() {
        PluginHost host = new PluginHost(0);
        LoginUtil.signOut();
        assertFalse(api(LoginApi.class).isLogined());
        // While signed out, goToLogin routes to /Login/Main, as seen in the captured log.
        assertTrue(PluginHost.logOf(() -> api(LoginApi.class).goToLogin(host.activity)).contains("/Login/Main"));
        LoginUtil.signIn(10001);
        assertTrue(api(LoginApi.class).isLogined());

        // The given text is passed on to the showLoginDialog call recorded in the log.
        String shown = PluginHost.logOf(() -> api(BaseActivityApi.class).showLoginDialogWithText(host.activity, "登录后才能关注"));
        assertTrue(shown, shown.contains("showLoginDialog") && shown.contains("登录后才能关注"));
    }

    @Test
    public void navigationBridgesOpenTheirPages() {
        PluginHost host = new PluginHost(10001);
        // needBack reaches the bind-phone page
        assertTrue(PluginHost.logOf(() -> api(NavigationUtilApi.class).toBindPhoneNumberActivity(host.activity, false))
                .contains("/BindPhone/Main Bundle[{needBack=false}]"));
        assertTrue(PluginHost.logOf(() -> api(NavigationUtilApi.class).toBindPhoneNumberActivity(host.activity, true))
                .contains("/BindPhone/Main Bundle[{needBack=true}]"));

        // toMainTab from an activity starts the host activity with MAIN_TAB_INDEX set to the
        // requested tab, 2 here.
        api(NavigationUtilApi.class).toMainTab(host.activity, 2);
        Intent main = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(PluginHost.HostActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("MAIN_TAB_INDEX", 0));
        // from a context that is no activity, the main screen opens in a task of its own
        api(NavigationUtilApi.class).toMain(host.app);
        main = shadowOf(host.app).getNextStartedActivity();
        assertEquals(PluginHost.HostActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // with no screen in front, the phone binding has nothing to open from
        Robolectric.buildActivity(EnvSettingActivity.class).setup().destroy();
        assertFalse(PluginHost.logOf(() -> api(BindPhoneApi.class).onNavToBindPhone()).contains("/BindPhone/Main"));
        // Once an EnvSettingActivity stays alive, onNavToBindPhone has a screen to open from and
        // routes with needBack false.
        Robolectric.buildActivity(EnvSettingActivity.class).setup();
        assertTrue(PluginHost.logOf(() -> api(BindPhoneApi.class).onNavToBindPhone()).contains("/BindPhone/Main Bundle[{needBack=false}]"));
    }

    @Test
    public void bindPhoneBridgeOpensTheHostsPage() {
        PluginHost host = new PluginHost(0);
        // The overload taking an activity launches a screen whose only visible text names the
        // route and needBack=false.
        api(BindPhoneApi.class).onNavToBindPhone(host.activity);
        host.settle();
        assertEquals(Collections.singletonList("/BindPhone/Main needBack=false"),
                PluginHost.visibleTexts(host.launchStarted().getWindow().getDecorView()));
    }

    @Test
    public void webViewBridgeBuildsTheFragmentAsAsked() {
        PluginHost host = new PluginHost(0);
        WebViewFragmentApi web = api(WebViewFragmentApi.class);
        // the transparency flag leaves the cache as asked
        BaseLinkFragment page = web.createWebViewFragment("about:blank", false, null, false, true);
        show(host, page);
        WebView view = web.getWebView(page);
        // The cache mode stays LOAD_NO_CACHE, pull refresh is off on the SwipeRefreshLayout
        // parent, and getWebViewFragmentMethod returns the fragment itself.
        assertEquals(WebSettings.LOAD_NO_CACHE, view.getSettings().getCacheMode());
        assertFalse(((SwipeRefreshLayout) view.getParent()).isEnabled());
        assertSame(page, web.getWebViewFragmentMethod(page));

        Bundle args = new Bundle();
        args.putString("url", "about:blank");
        // Building from a Bundle holding only the url also leaves pull refresh disabled.
        BaseLinkFragment fromBundle = web.createWebViewFragment(args, null, false);
        show(host, fromBundle);
        assertFalse(((SwipeRefreshLayout) web.getWebView(fromBundle).getParent()).isEnabled());

        BaseLinkFragment title = web.createWebViewTitleFragment();
        // getWebViewTitleFragmentMethod returns a title fragment as itself and null for a plain
        // web fragment.
        assertSame(title, web.getWebViewTitleFragmentMethod(title));
        assertNull(web.getWebViewTitleFragmentMethod(page));
    }

    @Test
    public void infoBridgesAnswerFromTheHostCores() {
        PluginHost host = new PluginHost(10001);
        BasicFunctionApi basic = api(BasicFunctionApi.class);
        assertTrue(basic.getShareUrl().startsWith("http://127.0.0.1:8880"));
        // navToLiveRoomManage opens JsSupportWebAcitivity with a url ending in the manage path,
        // carrying sid 100 and ssid 200.
        basic.navToLiveRoomManage(host.activity, 100, 200);
        host.settle();
        Activity page = host.launchStarted();
        assertTrue(page instanceof JsSupportWebAcitivity);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/liveroom/manage?sid=100&ssid=200"));

        List<IUserClient_onRequestDetailUserInfo_EventArgs> answers = new ArrayList<>();
        RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class).subscribe(answers::add);
        // getAnchorNickNameByIM(42) leads to exactly one detail-user-info event on the bus, for
        // user 42.
        api(ProgramInfoApi.class).getAnchorNickNameByIM(42);
        host.settle();
        assertEquals(1, answers.size());
        assertEquals(42, answers.get(0).getUserId());

        // takePhoto starts PhotoSelectActivity for a result from the given activity.
        api(PhotoPickerApi.class).takePhoto(host.activity, 1, 2, 2);
        ShadowActivity.IntentForResult picker = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), picker.intent.getComponent().getClassName());

        // shareSuccessStatic logs an event carrying uid=10001, the number this host was built
        // with.
        assertTrue(PluginHost.logOf(() -> api(BaseShareComponentApi.class).shareSuccessStatic("LiveShare", 3))
                .contains("event 52101/0002 uid=10001"));
    }
}
