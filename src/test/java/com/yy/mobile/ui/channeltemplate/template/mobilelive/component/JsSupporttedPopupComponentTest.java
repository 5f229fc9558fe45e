/*
 * Robolectric tests of the web popups: the JS-supported popup, the popup shown by
 * IWebViewPopupCore, and the answer card dialog. Each one hosts a WebViewFragment as a child
 * fragment and loads the given URL. The tests drive the shadow WebView's chrome and view clients,
 * history and title bar, and check the effects: the displayed title, back handling, closing on a
 * kick-off event or on request, and the card's loaded callback both before and after the activity
 * is recreated.
 */
package com.yy.mobile.ui.channeltemplate.template.mobilelive.component;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.dialog.AnswerCardDialogComponent;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.webview.popup.IWebViewPopupCore;
import com.yymobile.core.webview.popup.WebViewPopupParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsSupporttedPopupComponentTest {
    private static final String URL = "http://127.0.0.1:8880/popup";

    /**
     * Finds the popup's web page through the child WebViewFragment in web_content.
     */
    private static WebView page(Fragment popup) {
        return ((WebViewFragment) popup.getChildFragmentManager().findFragmentById(R.id.web_content)).getWebView();
    }

    @Test
    public void popupShowsItsPageUnderItsTitleAndBackWalksTheHistoryFromTheFourthPage() {
        PluginHost host = new PluginHost(0);
        // The popup instance comes from the bridge's BasicFunctionApi.
        BasePopupComponent popup = CoreApiManager.getInstance().getApi(BasicFunctionApi.class).getJsSupporttedComponentInstance();
        Bundle data = new Bundle();
        data.putString(JsSupporttedPopupComponent.WEB_URL, URL);
        data.putString(JsSupporttedPopupComponent.WEB_TITLE, "Popup");
        popup.show(host.activity.getSupportFragmentManager(), data);
        host.settle();
        assertTrue(popup.getDialog().isShowing());
        // The given title appears in the popup's title bar.
        assertTrue(PluginHost.visibleTexts(popup.getView()).contains("Popup"));
        WebView web = page(popup);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The page's title replaces the given one.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page");
        assertTrue(PluginHost.visibleTexts(popup.getView()).contains("Page"));
        ((JsSupporttedPopupComponent) popup).setNavigationBarTitle("Asked");
        assertTrue(PluginHost.visibleTexts(popup.getView()).contains("Asked"));

        // History now holds URL0 to URL3; the first back click goes to URL2, and the second, from
        // there, closes the popup instead of going back.
        for (int i = 0; i < 4; i++) {
            shadowOf(web).pushEntryToHistory(URL + i);
        }
        popup.getView().findViewById(R.id.common_title_back).performClick();
        assertEquals(URL + 2, web.getUrl());
        popup.getView().findViewById(R.id.common_title_back).performClick();
        host.settle();
        assertFalse(popup.isAdded());
    }

    @Test
    public void popupCoreShowsThePageAndClosesItOnKickOffOrWhenAsked() {
        PluginHost host = new PluginHost(0);
        IWebViewPopupCore core = CoreFactory.getCore(IWebViewPopupCore.class);
        // The core shows the popup over the given activity, with its page in
        // web_view_popup_content.
        Fragment popup = (Fragment) core.showWebViewPopupComponent(host.activity, new WebViewPopupParam(URL));
        host.settle();
        assertEquals(URL, shadowOf(((WebViewFragment) popup.getChildFragmentManager()
                .findFragmentById(R.id.web_view_popup_content)).getWebView()).getLastLoadedUrl());
        // A kick-off event alone closes the popup.
        RxBus.getDefault().post(new IAuthClient_onKickOff_EventArgs());
        host.settle();
        assertFalse(popup.isAdded());

        popup = (Fragment) core.showWebViewPopupComponent(host.activity, new WebViewPopupParam(URL));
        host.settle();
        assertTrue(popup.isAdded());
        // A second popup is closed by the core's own call.
        core.closeWebViewPopupComponent(host.activity);
        host.settle();
        assertFalse(popup.isAdded());
    }

    @Test
    public void answerCardShowsItsPageAndTellsWhenItHasLoadedAlsoAfterRecreation() {
        PluginHost host = new PluginHost(0);
        // A separate activity controller is built so the activity can be recreated later.
        ActivityController<PluginHost.HostActivity> activity = Robolectric.buildActivity(PluginHost.HostActivity.class).setup();
        AnswerCardDialogComponent card = AnswerCardDialogComponent.newInstance(URL, 300, 200);
        // A one-element array, so the lambdas can count calls.
        final int[] finished = {0};
        card.setOnAutoDismissListener(() -> finished[0]++);
        card.show(activity.get().getSupportFragmentManager(), (Bundle) null);
        host.settle();
        WebView web = ((WebViewFragment) card.getChildFragmentManager().findFragmentById(R.id.webview_layout)).getWebView();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The page finishing its load calls the auto-dismiss listener once.
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertEquals(1, finished[0]);

        // After a configuration change the restored page is kept, alone, and still tells.
        activity.recreate();
        host.settle();
        // The recreated activity holds a new card instance, found by its tag, so the listener is
        // set on it again.
        card = (AnswerCardDialogComponent) activity.get().getSupportFragmentManager().findFragmentByTag("AnswerCardDialogComponent");
        card.setOnAutoDismissListener(() -> finished[0]++);
        // Exactly one child fragment shows the restored web fragment was kept and no second one
        // was added.
        assertEquals(1, card.getChildFragmentManager().getFragments().size());
        web = ((WebViewFragment) card.getChildFragmentManager().findFragmentById(R.id.webview_layout)).getWebView();
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertEquals(2, finished[0]);
    }
}
