/*
 * Drives the JS-capable web page through a PluginHost and plays the browser's side by hand. Each
 * test routes or navigates to the page and finds its WebView, then calls the shadow WebView's
 * chrome and view clients directly. It checks what the title bar, back handling, bus events and
 * status fragments do in response. After each navigation, event or load callback, host.settle()
 * runs the queued work before the assertions read the views. The only shared state is the host
 * field, which each test sets afresh.
 */
package com.yy.mobile.ui.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;
import com.yy.mobile.ui.webviewutil.statusfragment.NetworkErrorFragment;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.setting.ISettingCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsSupportWebAcitivityTest {
    /**
     * Loopback addresses used only as three distinct URLs; nothing is served, since every load
     * result is fed to the WebView clients by hand.
     */
    private static final String A = "http://127.0.0.1:8880/a";
    private static final String B = "http://127.0.0.1:8880/b";
    private static final String C = "http://127.0.0.1:8880/c";

    /**
     * Replaced by every open call, so after a second open it is the newest host.
     */
    private PluginHost host;

    /**
     * Routes "/Web/View" with the url extra and returns the activity the host started, already
     * past start.
     */
    private JsSupportWebAcitivity open(String url) {
        host = new PluginHost(0);
        host.route("/Web/View", PluginHost.bundle("url", url));
        return (JsSupportWebAcitivity) host.launchStarted();
    }

    /**
     * All visible texts under the window's decor view, which is how the shown title is read.
     */
    private static List<String> texts(JsSupportWebAcitivity page) {
        return PluginHost.visibleTexts(page.getWindow().getDecorView());
    }

    /**
     * Clicks the title bar's own back button, not the system back key.
     */
    private static void back(JsSupportWebAcitivity page) {
        page.findViewById(R.id.common_title_back).performClick();
    }

    /** The support library wraps a fragment's view: the tap goes to the fragment's own view. */
    private static void tap(Fragment status) {
        ((ViewGroup) status.getView()).getChildAt(0).performClick();
    }

    /**
     * Back first pops the WebView history (B to A) and finishes the page only when no history is
     * left.
     */
    @Test
    public void routeShowsTheUrlUnderTheTitleBarAndBackWalksTheHistoryThenCloses() {
        JsSupportWebAcitivity page = open(A);
        WebView web = PluginHost.findWebView(page);
        assertEquals(A, shadowOf(web).getLastLoadedUrl());
        // The page reports a title; with no fixed title given, the reported one is shown.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        assertTrue(texts(page).contains("Page A"));

        // The page goes on to B: the WebView keeps both in its history.
        shadowOf(web).pushEntryToHistory(A);
        shadowOf(web).pushEntryToHistory(B);
        // With A and B in history, one back leaves the page open on A.
        back(page);
        assertEquals(A, web.getUrl());
        assertFalse(page.isFinishing());
        back(page);
        assertTrue(page.isFinishing());
    }

    /**
     * A title passed to NavigationUtils wins over titles the page reports later. The four-argument
     * form loads B with web_title gone.
     */
    @Test
    public void navigationUtilsHandsTitleAndFullScreen() {
        host = new PluginHost(0);
        NavigationUtils.toJSSupportedWebView(host.activity, A, "Fixed");
        // The navigation must reach the host before launchStarted can pick up the started
        // activity.
        host.settle();
        JsSupportWebAcitivity page = (JsSupportWebAcitivity) host.launchStarted();
        WebView web = PluginHost.findWebView(page);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        assertTrue(texts(page).contains("Fixed"));
        assertFalse(texts(page).contains("Page A"));

        // With these two boolean arguments the page hides web_title, as asserted below.
        NavigationUtils.toJSSupportedWebView(host.activity, B, true, false);
        host.settle();
        page = (JsSupportWebAcitivity) host.launchStarted();
        assertEquals(B, shadowOf(PluginHost.findWebView(page)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.web_title).getVisibility());
    }

    /**
     * Pages can name their own back target. With setPageBackMode("1", A, B), back from C loads A
     * instead of B. Back while on B finishes the page, so B acts as the home page here.
     */
    @Test
    public void backFollowsThePagesBackMode() {
        JsSupportWebAcitivity page = open(A);
        WebView web = PluginHost.findWebView(page);
        web.loadUrl(B);
        web.loadUrl(C);
        CoreFactory.getCore(ISettingCore.class).setPageBackMode("1", A, B);
        // The new back mode must reach the page before the back button is clicked.
        host.settle();
        // Back from C goes to the last layer the page named, not to B.
        back(page);
        assertEquals(A, shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // Back at the real home closes the page.
        web.loadUrl(B);
        back(page);
        assertTrue(page.isFinishing());
    }

    /**
     * The close button starts hidden, WebCloseButtonSettingEvent(true) shows it, and clicking it
     * finishes the page. A password-change kick-off event also finishes the page.
     */
    @Test
    public void busEventsChangeThePage() {
        JsSupportWebAcitivity page = open(A);
        View close = page.findViewById(R.id.common_title_close);
        assertFalse(close.isShown());
        RxBus.getDefault().post(new WebCloseButtonSettingEvent(true));
        host.settle();
        assertTrue(close.isShown());
        close.performClick();
        assertTrue(page.isFinishing());

        // A fresh page, because the first one is already finishing.
        page = open(A);
        RxBus.getDefault().post(new IAuthClient_onModifyPwdKickOff_EventArgs());
        host.settle();
        assertTrue(page.isFinishing());
    }

    /**
     * The page's JS-facing methods are called directly. Each callback string they answer with is
     * collected in answers.
     */
    @Test
    public void pageRequestsChangeTheTitleBar() {
        JsSupportWebAcitivity page = open(A);
        WebView web = PluginHost.findWebView(page);
        List<String> answers = new ArrayList<>();

        page.setNavigationBarTitle("Title");
        assertTrue(texts(page).contains("Title"));
        page.hideBackBtn();
        assertFalse(page.findViewById(R.id.common_title_back).isShown());
        page.showBackBtn();
        assertTrue(page.findViewById(R.id.common_title_back).isShown());

        // "#00ff00" becomes 0xff00ff00: the parsed color gets full alpha.
        page.setNavigationBarAppearance("{\"backgroundColor\":\"#ff0000\",\"titleColor\":\"#00ff00\"}", null);
        assertEquals(0xff00ff00, ((TextView) page.findViewById(R.id.common_title_text)).getCurrentTextColor());
        page.setTitleWithBackground("{\"title\":\"Shop\",\"backgroundColor\":\"#0000ff\"}", answers::add);
        assertTrue(texts(page).contains("Shop"));

        page.setNavigationRightButton("{\"title\":\"Tasks\",\"enable\":true,\"style\":\"default\"}", answers::add);
        ViewGroup right = (ViewGroup) page.findViewById(R.id.common_title_right);
        assertTrue(PluginHost.visibleTexts(right).contains("Tasks"));
        right.getChildAt(0).performClick();

        page.showNobleRightButtonMore();
        page.findViewById(R.id.common_title_more).performClick();
        host.settle();
        // The more button calls back into the page by evaluating onNobleRightButtonMore() in the
        // WebView.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("onNobleRightButtonMore()"));
        page.hideNobleRightButtonMore();
        assertFalse(page.findViewById(R.id.common_title_more).isShown());

        page.setNavigationBar("{\"hidden\":true}", answers::add);
        assertFalse(page.findViewById(R.id.common_title_text).isShown());
        page.setNavigationBar("not json", answers::add);
        // Four answers arrive in all: the first carries code 0, the second is an empty string, and
        // the last, for input that is not JSON, carries code -1.
        assertEquals(4, answers.size());
        assertTrue(answers.get(0).contains("\"code\":0"));
        assertEquals("", answers.get(1));
        assertTrue(answers.get(3).contains("\"code\":-1"));
    }

    /**
     * A failed load shows ReloadFragment. Tapping it swaps in LoadingFragment and reloads once,
     * and a finished load removes the status fragment. Offline, NetworkErrorFragment only toasts,
     * so the reload count stays at 1.
     */
    @Test
    public void failedLoadShowsStatusPagesThatRetry() {
        JsSupportWebAcitivity page = open(A);
        WebView web = PluginHost.findWebView(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, A, null);
        client.onReceivedError(web, -2, "failed", A);
        host.settle();
        Fragment status = page.getSupportFragmentManager().findFragmentById(R.id.status_layout);
        assertTrue(status instanceof ReloadFragment);
        assertTrue(texts(page).contains("加载失败，点击重试"));

        tap(status);
        host.settle();
        assertEquals(LoadingFragment.class, page.getSupportFragmentManager().findFragmentById(R.id.status_layout).getClass());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, A, null);
        client.onPageFinished(web, A);
        host.settle();
        assertNull(page.getSupportFragmentManager().findFragmentById(R.id.status_layout));

        // Offline: the network error page only tells the user so, and does not load.
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the page see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        client.onPageStarted(web, A, null);
        client.onReceivedError(web, -2, "failed", A);
        host.settle();
        status = page.getSupportFragmentManager().findFragmentById(R.id.status_layout);
        assertTrue(status instanceof NetworkErrorFragment);
        tap(status);
        host.settle();
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        // Still 1 from the earlier retry; the offline tap did not reload.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /**
     * The status fragment still reloads the page's WebView after the activity has been recreated.
     */
    @Test
    public void statusPageRetriesAfterTheScreenIsRecreated() {
        host = new PluginHost(0);
        host.route("/Web/View", PluginHost.bundle("url", A));
        // Built from the intent the route started, so the controller can recreate that same
        // activity.
        ActivityController<JsSupportWebAcitivity> controller = Robolectric.buildActivity(JsSupportWebAcitivity.class,
                shadowOf(host.app).getNextStartedActivity()).setup();
        JsSupportWebAcitivity page = controller.get();
        WebView web = PluginHost.findWebView(page);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", A);
        host.settle();

        // recreate yields a new activity, so the page and its WebView are looked up again.
        page = controller.recreate().get();
        host.settle();
        tap(page.getSupportFragmentManager().findFragmentById(R.id.status_layout));
        host.settle();
        assertEquals(1, shadowOf(PluginHost.findWebView(page)).getReloadInvocations());
    }
}
