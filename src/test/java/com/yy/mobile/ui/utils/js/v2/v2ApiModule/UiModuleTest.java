/*
 * Drives the page-facing "ui" API module end to end under Robolectric: each test opens a blank web
 * screen, calls methods the way page script does through the ApiChannel JavaScript interface, and
 * then checks three things: the synchronous return string, the last script evaluated on the
 * WebView (which carries the callback), and side effects such as toasts, dialogs, bus events,
 * started activities and saved preferences. The call helper settles the host after every invoke,
 * so posted work has run before any assertion. Because callback only reports the latest
 * evaluation, each check must directly follow the call it verifies. Some tests change global
 * settings such as BasicConfig.rootDir or the RxJavaPlugins hooks and put them back before they
 * end.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.photoselect.PhotoSelectActivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.pref.AccountPref;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "ui" methods as the page calls them through its ApiChannel, one test per group.
 */
@RunWith(RobolectricTestRunner.class)
public class UiModuleTest {
    /**
     * Success envelope with code 0 and empty msg and data, returned by methods that have nothing
     * else to answer; when it also goes through the callback it appears as cb('...') around the
     * same text.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":\"\"}";

    /**
     * Rebuilt for every test with 10001, the same number the setLiveRoomTip check later passes to
     * AccountPref.instance.
     */
    private PluginHost host;
    /**
     * The launched web screen; later tests check whether it is finishing and deliver picker
     * results to it.
     */
    private Activity screen;
    /**
     * The WebView inside screen; its registered JavaScript interface and its last evaluated script
     * are what the helpers read.
     */
    private WebView page;

    @Before
    public void openPage() {
        // Routes /Web/View to about:blank and launches it started, so each test begins with a
        // fresh screen whose WebView already has the bridge interface attached.
        host = new PluginHost(10001);
        host.route("/Web/View", PluginHost.bundle("url", "about:blank"));
        screen = host.launchStarted();
        page = PluginHost.findWebView(screen);
    }

    /**
     * Invokes a ui method as page script would, with "cb" as the callback name, then settles the
     * host so queued work runs before the caller asserts; the returned string is the method's
     * immediate answer and may be null, as with setLiveRoomTip.
     */
    private String call(String method, String param) {
        String result = ((ApiChannel) shadowOf(page).getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME))
                .invoke("ui", method, param, "cb");
        host.settle();
        return result;
    }

    /**
     * Latest script the WebView evaluated; callbacks show up here as cb(...) text, and each new
     * evaluation replaces the previous one.
     */
    private String callback() {
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    private String awaitCallback(String expected) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart and settling each time (about two seconds), for
        // answers that arrive later than the settle in call; the last text is returned even if it
        // never matched, so the caller's assertEquals shows what actually came back.
        for (int i = 0; i < 200 && !expected.equals(callback()); i++) {
            Thread.sleep(10);
            host.settle();
        }
        return callback();
    }

    private ShadowActivity.IntentForResult pickerStarted() {
        ShadowActivity.IntentForResult started;
        do {
            // Skips other started-for-result intents until one targets PhotoSelectActivity; if the
            // queue runs out, getNextStartedActivityForResult gives null and the loop ends in an
            // exception instead of waiting.
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (!started.intent.getComponent().getClassName().equals(PhotoSelectActivity.class.getName()));
        return started;
    }

    private static List<String> dialogTexts() {
        // Visible texts of the newest dialog, or an empty list when none was shown or it is no
        // longer showing; tests use the empty list to prove a dialog closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? PluginHost.visibleTexts(dialog.getWindow().getDecorView())
                : Collections.<String>emptyList();
    }

    @Test
    public void toastShowsThePageText() {
        // The toast answers OK both as the return value and, wrapped in single quotes, through the
        // callback.
        assertEquals(OK, call("toast", "{\"msg\":\"hello\",\"duration\":1}"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("cb('" + OK + "')", callback());
    }

    @Test
    public void showLoginPageAnswersTheSignInOutcome() {
        // One request stays open across outcomes: a failure answers 2, and the sign-in that
        // follows on the same request answers 1; a second request answered by a cancel event
        // yields 3.
        call("showLoginPage", "{}");
        RxBus.getDefault().post(new IAuthClient_onLoginFail_EventArgs("wrong password", ""));
        host.settle();
        assertEquals("cb('{\"result\":2}')", callback());
        LoginUtil.signIn(10002);
        host.settle();
        assertEquals("cb('{\"result\":1}')", callback());

        call("showLoginPage", "{}");
        RxBus.getDefault().post(new IAuthClient_onLoginCancel_EventArgs());
        host.settle();
        assertEquals("cb('{\"result\":3}')", callback());
    }

    @Test
    public void payHandlersAnswerTheirResultCodes() {
        // The pay methods answer with bare codes rather than the envelope: the credit pay gives
        // the quoted string -1, payByAli and payByWX give 1 for a url, and payByWX gives 3 when
        // the url is empty.
        assertEquals("\"-1\"", call("YYAnchorCreditPay", "{\"paytype\":1,\"payInfo\":\"p\"}"));
        assertEquals("1", call("payByAli", "{\"url\":\"http://127.0.0.1/order\"}"));
        assertEquals("1", call("payByWX", "{\"url\":\"http://127.0.0.1/order\"}"));
        assertEquals("3", call("payByWX", "{\"url\":\"\"}"));
        assertEquals(OK, call("onShortCutPayDialog", "{\"balance\":5}"));
    }

    @Test
    public void parentModeAndDialogs() {
        // isParentMode answers false here; the parents-mode dialog shows a fixed title, the page's
        // content text and a single button.
        assertEquals("false", call("isParentMode", "{}"));
        call("showParentsModeDialog", "{\"content\":\"no recharge\"}");
        assertEquals(Arrays.asList("温馨提示", "no recharge", "我知道了"), dialogTexts());

        // The ok/cancel dialog answers true at once and lists title, message and the buttons in
        // array order.
        assertEquals("true", call("openOkCancelDialog", "{\"title\":\"Leave?\",\"message\":\"Sure\",\"buttons\":[\"No\",\"Yes\"]}"));
        assertEquals(Arrays.asList("Leave?", "Sure", "No", "Yes"), dialogTexts());
        // Tapping btn_ok reports index 1 with an empty error; unlike other callbacks the JSON is
        // escaped inside double quotes, and the dialog is then gone.
        ShadowDialog.getLatestDialog().findViewById(com.yy.mobile.plugin.pluginunionmain.R.id.btn_ok).performClick();
        host.settle();
        assertEquals("cb(\"{\\\"index\\\":1,\\\"error\\\":\\\"\\\"}\")", callback());
        assertTrue(dialogTexts().isEmpty());
    }

    @Test
    public void pageEventMethodsPostTheirEvents() {
        List<String> posted = new ArrayList<>();
        // Subscribing on Object.class collects the class name of every event posted to the default
        // bus, in posting order.
        RxBus.getDefault().register(Object.class).subscribe(e -> posted.add(e.getClass().getSimpleName()));
        // There are sixteen calls but fifteen expected names. onOutputPageLog adds no event,
        // openActWindow with windowType 0 and 1 posts two different events, and
        // onOrderStatusChange with status "0" posts the removeRelay event.
        String[][] calls = {{"launchLivePlugin", "{\"pluginid_android\":\"7\",\"from\":\"h5\"}"},
                {"enableGoBackAndCloseModal", "{\"enable\":true}"}, {"onCloseTaskWebDialog", ""},
                {"onExchangeSuccessToast", ""}, {"onOrderStatusChange", "{\"status\":\"0\"}"},
                {"onRefreshTaskSystem", "{\"type\":2}"}, {"onStartUpYearPk", "{\"sid\":1,\"ssid\":2,\"status\":1}"},
                {"ys_channelChange", "{\"topcid\":\"1\",\"subcid\":\"2\"}"}, {"ys_showTopWebView", ""},
                {"ys_closeTopWebView", ""}, {"openActWindow", "{\"windowType\":0}"}, {"openActWindow", "{\"windowType\":1}"},
                {"setLayout", "{}"}, {"setLayoutPX", "{}"}, {"closeQuizWebDialog", ""}, {"onOutputPageLog", "{\"fgtpwdAccount\":\"a\"}"}};
        for (String[] c : calls) {
            call(c[0], c[1]);
        }
        assertEquals(Arrays.asList("IPluginCenterClient_loadPluginByTaskId_EventArgs", "WebCloseButtonSettingEvent",
                "IWebViewClient_onCloseTaskWebDialog_EventArgs", "ICavalierClient_onExchangeSuccessToast_EventArgs",
                "IOrderClient_removeRelay_EventArgs", "IWebViewClient_onRefreshTaskSystem_EventArgs",
                "IWebViewClient_onStartUpYearPk_EventArgs", "IJscallMethodClient_ys_channelChange_EventArgs",
                "IJscallMethodClient_ys_showTopWebView_EventArgs", "IJscallMethodClient_ys_closeTopWebView_EventArgs",
                "IWebViewClient_openActWindow_EventArgs", "IWebViewClient_openLowLayoutActWindow_EventArgs",
                "IWebViewClient_addNewWebLayout_EventArgs", "IWebViewClient_addNewWebLayoutPX_EventArgs",
                "CloseQuizWebDialogEvent"), posted);

        // A code of "0" posts the get-back-password success event as the last event and finishes
        // the screen.
        call("onGetBackPasswordResult", "{\"code\":\"0\"}");
        assertEquals("IAuthClient_onGetBackPwdSuccess_EventArgs", posted.get(posted.size() - 1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void titleBarMethodsActOnTheScreen() {
        // The page's title becomes visible text on the screen. The button and appearance methods
        // each answer OK, and setNavigationBarAppearance also sends it through the callback.
        call("setNavigationBarTitle", "{\"title\":\"From the page\"}");
        assertTrue(PluginHost.visibleTexts(screen.getWindow().getDecorView()).contains("From the page"));
        assertEquals(OK, call("showNobleRightButton", ""));
        assertEquals(OK, call("hideNobleRightButton", ""));
        assertEquals(OK, call("setNavigationBarAppearance", "{}"));
        assertEquals("cb('" + OK + "')", callback());
    }

    @Test
    public void cameraAndUploadAnswerWithTheUrls() throws java.io.IOException {
        // Without storage permission, type 2 only shows the settings hint toast.
        call("openCameraOrAlbumCommon", "{\"type\":2}");
        assertEquals("需要手机存储权限，请去设置页设置", ShadowToast.getTextOfLatestToast());
        shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        call("openCameraOrAlbumCommon", "{\"type\":2}");
        // After READ_EXTERNAL_STORAGE is granted, type 2 starts the photo picker with request code
        // 6102 and the mode extra 2.
        ShadowActivity.IntentForResult picker = pickerStarted();
        assertEquals(6102, picker.requestCode);
        assertEquals(2, picker.intent.getIntExtra("mode", 0));
        // With camera and write permission and a root dir under the app's files, the bare param
        // "1" starts the picker with request code 2011 and leaves that root dir in place; rootDir
        // is set back to null so later code sees its default.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String root = new File(host.app.getFilesDir(), "root").getPath();
        BasicConfig.getInstance().rootDir = root;
        call("openCameraOrAlbumCommon", "1");
        assertEquals(2011, pickerStarted().requestCode);
        assertEquals(new File(root), BasicConfig.getInstance().getRootDir());
        BasicConfig.getInstance().rootDir = null;

        // Two one-byte images in the shared pictures directory give the picker entries to list;
        // b.jpg is chosen first, then a.jpg.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "a.jpg").toPath(), new byte[]{1});
        Files.write(new File(pictures, "b.jpg").toPath(), new byte[]{2});
        for (String name : new String[]{"b.jpg", "a.jpg"}) {
            // openCameraOrAlbumForUrl answers "true" at once and keeps an uploading dialog open
            // while the picker (request code 1010) runs.
            assertEquals("true", call("openCameraOrAlbumForUrl", ""));
            assertEquals(Collections.singletonList("正在上传中..."), dialogTexts());
            ShadowActivity.IntentForResult started = pickerStarted();
            assertEquals(1010, started.requestCode);
            // The picker runs for real from the started intent; clicking the view showing the file
            // name selects it, and its result code and intent are handed back to the screen as the
            // activity result.
            ActivityController<PhotoSelectActivity> select = Robolectric.buildActivity(PhotoSelectActivity.class, started.intent).setup();
            ArrayList<View> items = new ArrayList<>();
            select.get().getWindow().getDecorView().findViewsWithText(items, name, View.FIND_VIEWS_WITH_TEXT);
            items.get(0).performClick();
            select.pause().stop().destroy();
            shadowOf(screen).receiveResult(started.intent, shadowOf(select.get()).getResultCode(), shadowOf(select.get()).getResultIntent());
            host.settle();
            // The callback carries a JSON array holding the chosen file's file: Uri, and the
            // upload dialog has closed.
            assertEquals("cb('[\"" + Uri.fromFile(new File(pictures, name)) + "\"]')", callback());
            assertTrue(dialogTexts().isEmpty());
        }
    }

    @Test
    public void settingsScreenAndPageState() {
        // The answer is code 1 with data "1" while notifications are enabled and data "0" once
        // they are disabled; the test then advances the main looper 500 ms before the app
        // notification settings intent is found on the application.
        assertEquals("{\"code\":1,\"msg\":\"\",\"data\":\"1\"}", call("openNotificationPermission", "{}"));
        shadowOf(host.app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals("{\"code\":1,\"msg\":\"\",\"data\":\"0\"}", call("openNotificationPermission", "{}"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host.app).getNextStartedActivity().getAction());

        call("openSettings", "");
        // openSettings starts the location source settings screen from the activity, not from the
        // application.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        call("screenWidthHeight", "");
        // screenWidthHeight answers only through the callback, with whole-number dp values in
        // unquoted JSON.
        assertTrue(callback().matches("cb\\(\\{\"screenWidthDp\":\\d+,\"screenHeightDp\":\\d+}\\)"));
        call("pkCloseRight", "");
        // pkCloseRight answers "-1" through a double-quoted callback.
        assertEquals("cb(\"-1\")", callback());

        // The param is a JSON string that itself holds JSON; the method returns null and saves
        // delay 5 and message "tip" under reward_notice_time and reward_notice_msg.
        assertNull(call("setLiveRoomTip", "\"{\\\"delay\\\":5,\\\"message\\\":\\\"tip\\\"}\""));
        assertEquals(5, AccountPref.instance(10001).getInt("reward_notice_time", 0));
        assertEquals("tip", AccountPref.instance(10001).getString("reward_notice_msg", ""));

        call("setPullRefreshEnable", "{\"isRefresh\":false}");
        // Turning pull refresh off disables the WebView's parent view, and popViewController
        // finishes the screen.
        assertFalse(((View) page.getParent()).isEnabled());
        call("popViewController", "");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unionAccountIdentity() throws InterruptedException {
        LoginUtil.signIn(10003, ThirdType.MI, "open-7", "token-7");
        // After a sign-in of type MI, miuid answers the open id in double quotes, and channelid
        // wraps that same text again in single quotes.
        assertEquals("\"open-7\"", call("miuid", ""));
        assertEquals("'\"open-7\"'", call("channelid", ""));
        // The token methods answer only through the callback and later than call's settle, hence
        // the polling in awaitCallback.
        call("mitoken", "");
        assertEquals("cb('\"token-7\"')", awaitCallback("cb('\"token-7\"')"));
        call("channeltoken", "");
        assertEquals("cb('\"token-7\"')", awaitCallback("cb('\"token-7\"')"));
    }

    @Test
    public void miWebUriAddsTheChannelOnlyToTheAppsOwnLinks() {
        // IO work runs inline so link handling finishes inside call; the channel with sid 1 and
        // ssid 2 is joined first so its ids can be appended.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginUtil.signIn(10003, ThirdType.MI, "open-7", "token-7");
        ICoreManagerBase.getChannelLinkCore().joinChannel(1, 2, "", null);
        call("MiWebUri", "yymobile://Channel/Live?a=1");
        call("MiWebUri", "https://example.com/page?a=1");
        ICoreManagerBase.getChannelLinkCore().leaveChannel();
        RxJavaPlugins.reset();
        // getNextStartedActivity yields the most recent start first, so the https link opened
        // second is read first, unchanged; the yymobile link gains sid, ssid, token and uuid.
        assertEquals("https://example.com/page?a=1", shadowOf(host.app).getNextStartedActivity().getDataString());
        assertEquals("yymobile://Channel/Live?a=1&sid=1&ssid=2&token=token-7&uuid=10003",
                shadowOf(host.app).getNextStartedActivity().getDataString());
    }

    @Test
    public void miWebUriWithALinkNoAppOpensKeepsTheAppRunning() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors reaching RxJava's global handler are collected rather than thrown. With
        // checkActivities on, starting an intent that no activity resolves throws, and the test
        // requires the mimarket link to be handled with nothing reaching the handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(host.app).checkActivities(true);
        call("MiWebUri", "mimarket://details?id=1");
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void yyCommandsWebDialogsAndDefaults() {
        ClipboardUtil.setText(host.app, "go 丫abc丫 now");
        // The clipboard text between the two 丫 marks is answered as code 1 with data "abc"; after
        // closeYYCommand the same clipboard gives the empty code 0 answer.
        assertEquals("{\"code\":1,\"msg\":\"\",\"data\":\"abc\"}", call("loadYYCommand", ""));
        call("closeYYCommand", "");
        assertEquals("{\"code\":0,\"msg\":\"\",\"data\":\"\"}", call("loadYYCommand", ""));

        // A web dialog attached under the tag WebViewFragment is removed when its own page calls
        // dismissCommonWebDialog with a null callback.
        WebViewFragment.attachWebDialogToActivity(host.activity, "about:blank");
        host.settle();
        WebViewFragment dialog = (WebViewFragment) host.activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        ApiChannel dialogChannel = (ApiChannel) shadowOf(dialog.getWebView()).getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME);
        assertEquals(OK, dialogChannel.invoke("ui", "dismissCommonWebDialog", "", null));
        host.settle();
        assertNull(host.activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));

        // The app's defaults were added at start; one the SDK also has runs from the SDK alone.
        assertTrue(HostStore.INSTANCE.getState().getUiModuleApiMethods().containsKey("showParentsModeDialog"));
        List<String> ran = new ArrayList<>();
        ((JsMethodPluginCoreImpl) ICoreManagerBase.getCore(IJsMethodPluginCore.class)).addUIMethods(
                Collections.<String, IApiModule.IApiMethod>singletonMap("isParentMode", new IApiModule.IApiMethod() {
                    @Override
                    public String methodName() {
                        return "isParentMode";
                    }

                    @Override
                    public String invoke(String param, IApiModule.IJSCallback callback, android.content.Context context) {
                        ran.add("sdk");
                        return "sdk";
                    }
                }));
        List<String> answers = new ArrayList<>();
        // defaultInvoke returns the SDK method's answer directly; ran shows the SDK method ran
        // once, and the empty answers list shows the callback was never called.
        assertEquals("sdk", new UiModule(screen, null, null, null).defaultInvoke("isParentMode", "{}", answers::add, screen));
        assertEquals(Collections.singletonList("sdk"), ran);
        assertTrue(answers.isEmpty());
    }
}
