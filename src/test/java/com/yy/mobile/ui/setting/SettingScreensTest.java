/*
 * Exercises the setting screens end to end in Robolectric: message notice, account and safety, and
 * environment, each reached the way the app reaches it. Before every test, System.out is teed into
 * a buffer so assertions can look for the event, navigate and route lines the host prints. After
 * every test, the screens' views are removed and Rx hooks, login and environment are reset.
 * Helpers find a row as the SettingItemView whose visible texts contain a title, tap it and settle
 * the host, or read its switch. Each opened screen is kept in a list for that cleanup.
 */
package com.yy.mobile.ui.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.widget.SettingItemView;
import com.yy.mobile.ui.setting.widget.SwitchButton;
import com.yy.mobile.union.Union2YYSettingActionImpl;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yymobile.core.Env;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.im.event.QueryUserMsgSettingStateEventArgs;
import com.yymobile.core.setting.IDontDisturbCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.CoreManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * Everything printed during a test, searched with contains in the assertions.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void captureLog() {
        stdout = System.out;
        // Each byte goes both to the buffer and to the saved stdout, so output still shows in the
        // run. The true argument turns on autoflush.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                log.write(b);
                stdout.write(b);
            }
        }, true));
    }

    /** Closes the screens, as leaving them would: their rows stop listening. */
    @After
    public void closeScreens() {
        for (Activity screen : screens) {
            ((ViewGroup) screen.getWindow().getDecorView()).removeAllViews();
        }
        System.setOut(stdout);
        // These undo shared state the tests change: an io scheduler override, a signed-in user and
        // a non-production environment.
        RxJavaPlugins.reset();
        LoginUtil.signOut();
        Env.instance().setUriSetting(EnvUriSetting.Product);
    }

    @Test
    public void pushSettingBridgeOpensMsgNoticeWithItsToggles() {
        PluginHost host = new PluginHost(1);
        // The push-setting bridge starts the message-notice screen, and shown launches it and
        // records it for cleanup.
        CoreApiManager.getInstance().getApi(ProgramInfoApi.class).showPushSettingActivity(host.activity);
        Activity screen = shown(host);
        // Signed in, five more texts appear between the title and the chat-message row than in the
        // signed-out list of the next test, including the do-not-disturb row and its off text.
        assertEquals(Arrays.asList("消息通知", "“打招呼”提醒设置", "开播提醒管理", "动态发布提醒", "免打扰模式",
                        screen.getString(R.string.str_setting_disturb_msg_off), "聊天消息通知", "通知显示消息详情",
                        "接收陌生人打招呼", "声音", "振动", screen.getString(R.string.im_msg_notice_tip)),
                texts(screen));

        tap(host, screen, "声音");
        tap(host, screen, "动态发布提醒");
        tap(host, screen, "接收陌生人打招呼");
        // Each tapped switch flips a value that defaults to true. Sound and vibrate are kept in
        // CommonPref, while the moment flag is kept in uid 1's AccountPref. Vibrate was not
        // tapped, so it stays true.
        assertFalse(CommonPref.instance().getBoolean("PRE_SETTING_MSG_VOICE", true));
        assertFalse(AccountPref.instance(1).getBoolean("PRE_SETTING_PUBLISH_MOMENT_PUSH", true));
        assertTrue(CommonPref.instance().getBoolean("PRE_SETTING_MSG_VIBRATE", true));
        // At least one of these taps prints an event line carrying the signed-in uid 1.
        assertTrue(log.toString().contains("event 51401/0002 uid=1"));

        tap(host, screen, "免打扰模式");
        assertTrue(switchOf(screen, "免打扰模式").isChecked());
        assertEquals(1, AccountPref.instance(1).getInt("PRE_SETTING_DONT_DISTURB_SWITCH", -1));
        assertTrue(log.toString().contains("event 51401/0004 uid=1 {key1=1}"));

        // A second MsgNoticeActivity must read the new state back: chat notice and sound off,
        // do-not-disturb on.
        tap(host, screen, "聊天消息通知");
        Activity again = open(host, MsgNoticeActivity.class);
        assertFalse(switchOf(again, "聊天消息通知").isChecked());
        assertFalse(switchOf(again, "声音").isChecked());
        assertTrue(switchOf(again, "免打扰模式").isChecked());

        tap(host, screen, "“打招呼”提醒设置");
        // The greeting row's target is checked through the URI it prints.
        assertTrue(log.toString().contains("yymobile://Im/GreetingMsgSetting"));
    }

    @Test
    public void msgNoticeSignedOutKeepsTheServerValueAndDisturbFailureForcesOff() {
        PluginHost host = new PluginHost(0);
        // Signed out, the rows tied to an account are absent.
        Activity guest = open(host, MsgNoticeActivity.class);
        assertEquals(Arrays.asList("消息通知", "聊天消息通知", "通知显示消息详情", "接收陌生人打招呼", "声音", "振动",
                guest.getString(R.string.im_msg_notice_tip)), texts(guest));
        // Signed out, the IM server refuses the update: the switch goes back to the server's value.
        tap(host, guest, "聊天消息通知");
        assertTrue(switchOf(guest, "聊天消息通知").isChecked());

        LoginUtil.signIn(2);
        // The screen opens signed in so the do-not-disturb row exists. Signing out before the tap
        // makes the set fail: a toast, the switch back off, and nothing stored, where -1 is the
        // read default.
        Activity screen = open(host, MsgNoticeActivity.class);
        LoginUtil.signOut();
        tap(host, screen, "免打扰模式");
        assertEquals("设置免打扰失败，请重试。", ShadowToast.getTextOfLatestToast());
        assertFalse(switchOf(screen, "免打扰模式").isChecked());
        assertEquals(-1, AccountPref.instance(2).getInt("PRE_SETTING_DONT_DISTURB_SWITCH", -1));
    }

    @Test
    public void aFailedDisturbQueryShowsOffAndLeavesTheServerSetting() {
        PluginHost host = new PluginHost(5);
        Activity screen = open(host, AccountSafeCenterActivity.class);
        tap(host, screen, "免打扰模式");
        // This posted answer is the failed query of the test's name. The switch shows off, yet the
        // 1 stored by the tap stays.
        PluginBus.get().post(new IDontDisturbClient_onQueryDontDisturbStatus_EventArgs(1, false));
        host.settle();
        assertFalse(switchOf(screen, "免打扰模式").isChecked());
        assertEquals(1, AccountPref.instance(5).getInt("PRE_SETTING_DONT_DISTURB_SWITCH", -1));
    }

    @Test
    public void chatNoticeSkipsAnAnswerWithoutItsKeyAndTakesTheNext() {
        PluginHost host = new PluginHost(6);
        Activity screen = open(host, MsgNoticeActivity.class);
        // The first answer for uid 6 holds only SAY_HI and is skipped. The second carries the
        // chat-notice key with 0, which turns the switch off.
        RxBus.getDefault().post(new QueryUserMsgSettingStateEventArgs(0, 6, 0, Collections.singletonMap("SAY_HI", (byte) 1)));
        RxBus.getDefault().post(new QueryUserMsgSettingStateEventArgs(0, 6, 0, Collections.singletonMap("CHAT_MSG_NOTICE_SETTING_SWITCH", (byte) 0)));
        assertFalse(switchOf(screen, "聊天消息通知").isChecked());
    }

    @Test
    public void accountSafeCenterRowsReachTheirPages() {
        PluginHost host = new PluginHost(3);
        // The signed-out test sets the same value, yet its list lacks the score rows, so those
        // rows also need a signed-in user.
        CommonPref.instance().putString("me_geidview_renpingzhi_item", "1");
        Activity screen = open(host, AccountSafeCenterActivity.class);
        assertEquals(Arrays.asList("账号与安全", "手机绑定", "实名认证", "人品值", "人品值扣分情况，在这里查看", "0.0分",
                "免打扰模式", "直播通知"), texts(screen));

        tap(host, screen, "直播通知");
        assertEquals(screen.getString(R.string.str_setting_mobpush_off), ShadowToast.getTextOfLatestToast());
        // One tap on the live-notice row turns push off, so the off toast goes with a status of 1.
        assertEquals(1, CoreManager.getCore(ISettingCore.class).getPushStatus());
        assertTrue(log.toString().contains("event 51401/0001 uid=3 {key1=0}"));

        tap(host, screen, "实名认证");
        // The certify page is checked on the recorded intent's component, since its class is named
        // only by string.
        assertEquals("com.yy.mobile.plugin.plugincertify.RealNameCertifyActivity",
                shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        tap(host, screen, "人品值");
        assertTrue(log.toString().contains("event 51408/0001 uid=3"));
        Activity web = shown(host);
        // The score row opens a web page activity, which is launched and checked by class name.
        assertEquals("com.yy.mobile.ui.common.JsSupportWebAcitivity", web.getClass().getName());
        tap(host, screen, "手机绑定");
        // The phone-binding row routes by path, seen in the printed navigate line.
        assertTrue(log.toString().contains("navigate /BindPhone/Main"));
    }

    @Test
    public void accountSafeCenterSignedOut() {
        PluginHost host = new PluginHost(4);
        CommonPref.instance().putString("me_geidview_renpingzhi_item", "1");
        Activity screen = open(host, AccountSafeCenterActivity.class);
        // Read while still signed in, to compare with the status after the refused tap.
        int pushStatus = CoreManager.getCore(ISettingCore.class).getPushStatus();
        LoginUtil.signOut();
        tap(host, screen, "人品值");
        // Signed out, the score row routes to login instead of its web page.
        assertTrue(log.toString().contains("navigate /Login/Main"));

        Activity guest = open(host, AccountSafeCenterActivity.class);
        assertEquals(Arrays.asList("账号与安全", "手机绑定", "直播通知"), texts(guest));
        // Signed out, the push server refuses the change: no toast, the status stays.
        ShadowToast.reset();
        tap(host, guest, "直播通知");
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(pushStatus, CoreManager.getCore(ISettingCore.class).getPushStatus());
    }

    @Test
    public void envSettingSwitchesAndIsReadAtStart() {
        // EnvManager reads the saved choice on Rx's io threads: here on the caller's.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PluginHost host = new PluginHost(0);
        Union2YYSettingActionImpl.INSTANCE.gotoSettingActivity(host.activity);
        host.settle();
        Activity screen = shown(host);
        assertEquals(EnvSettingActivity.class, screen.getClass());
        assertEquals(Arrays.asList("环境设置", "接口测试环境", "服务测试环境", "YYSDK测试环境", "AppId测试环境",
                "打开为测试环境，关闭为生产环境"), texts(screen));

        tap(host, screen, "接口测试环境");
        assertEquals(EnvUriSetting.Test, Env.instance().getUriSetting());
        // The in-memory setting is put back to Product, so a fresh PluginHost reading Test proves
        // the tap also saved the choice.
        Env.instance().setUriSetting(EnvUriSetting.Product);
        new PluginHost(0);
        assertEquals(EnvUriSetting.Test, Env.instance().getUriSetting());
    }

    private static List<String> texts(Activity screen) {
        // Starting at the title bar's root view covers the whole window, not just the title bar.
        return PluginHost.visibleTexts(screen.findViewById(R.id.title_bar).getRootView());
    }

    private Activity open(PluginHost host, Class<?> screen) {
        // START_NEW_ACTIVITY starts the class named in target_activity, and shown then launches it
        // and keeps it for cleanup.
        host.action("START_NEW_ACTIVITY", PluginHost.bundle("target_activity", screen.getName()));
        return shown(host);
    }

    private Activity shown(PluginHost host) {
        Activity screen = host.launchStarted();
        screens.add(screen);
        return screen;
    }

    /**
     * The first row in tree order whose visible texts include the exact title is returned. A title
     * that also appears in an earlier row would select that row.
     */
    private static View row(Activity screen, String title) {
        for (View v : rows(screen.getWindow().getDecorView())) {
            if (PluginHost.visibleTexts(v).contains(title)) {
                return v;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first walk. A SettingItemView is taken whole and its children are not searched, so
     * rows nested inside rows are not listed.
     */
    private static List<View> rows(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof SettingItemView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static SwitchButton switchOf(Activity screen, String title) {
        // Rows with a switch are expected to hold it under mobpush_switch. findViewById gives null
        // for a row without one.
        return (SwitchButton) row(screen, title).findViewById(R.id.mobpush_switch);
    }

    private static void tap(PluginHost host, Activity screen, String title) {
        row(screen, title).performClick();
        // settle runs what the click queued, so assertions after tap see its effect.
        host.settle();
    }
}
