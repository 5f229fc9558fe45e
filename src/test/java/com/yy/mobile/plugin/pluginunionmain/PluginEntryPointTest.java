/*
 * Robolectric tests of the plug-in entry point. A new PluginHost runs the plug-in's start-up and
 * initialization, after which the tests check the registered cores, routes and bus. Each further
 * step sends a named action with a Bundle through host.action and checks what follows: a posted
 * RxBus event, a log line captured with PluginHost.logOf, the channel core's current channel, or
 * the next activity started on the shadow application. The last test feeds the same actions with
 * missing extras, while signed out, or with an unregistered activity, and checks that nothing
 * happens.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.YYMobileApp;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.PluginEntryEvent;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.router.service.GlobalDegradeService;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.common.core.ShareCoreImpl;
import com.yy.mobile.ui.common.core.WebViewPopupCoreImpl;
import com.yy.mobile.ui.setting.MsgNoticeActivity;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsMethodPluginCoreImpl;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.share.IShareCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PluginEntryPointTest {

    @Test
    public void startsAndStartMainReachesTheBus() {
        PluginHost host = new PluginHost(0);
        // LazyRun is the start-up's last step: it reports the device once.
        assertTrue(CommonPref.instance().getBoolean("reportedDeviceInfo", false));

        List<PluginEntryEvent> events = new ArrayList<>();
        // Subscribing before the action lets the list catch the event, and its size proves
        // START_MAIN posts exactly one.
        RxBus.getDefault().register(PluginEntryEvent.class).subscribe(events::add);
        host.action("START_MAIN", new Bundle());

        assertEquals(1, events.size());
        // The entry event names plug-in "88" and marks an entry rather than an exit.
        assertEquals("88", events.get(0).getPluginId());
        assertTrue(events.get(0).isEnter());
    }

    @Test
    public void initializeRegistersServicesRoutesAndBus() {
        PluginHost host = new PluginHost(0);

        // Initialization puts the plug-in's implementations behind the core lookups, sets the
        // global context, registers RxBus as the plug-in bus and installs the global degrade
        // service under its ARouter path.
        assertTrue(CoreManager.getCore(IShareCore.class) instanceof ShareCoreImpl);
        assertTrue(ICoreManagerBase.getCore(IWebViewPopupCore.class) instanceof WebViewPopupCoreImpl);
        assertTrue(CoreManager.getCore(IJsMethodPluginCore.class) instanceof JsMethodPluginCoreImpl);
        assertEquals(host.app, YYMobileApp.gContext);
        assertTrue(EventApi.getPluginBus(PluginBus.BUS_NAME) instanceof RxBus);
        assertTrue(ARouter.getInstance().build("/arouter/service/degrade").navigation() instanceof GlobalDegradeService);
    }

    @Test
    public void mainEntryActionsReachTheHostAndOpenScreens() {
        // The host is built with 7, the id that the scan statistic below logs as uid.
        PluginHost host = new PluginHost(7);

        // logOf returns the log written while the runnable ran; passing it as the assertion
        // message shows the whole log when the check fails.
        String log = PluginHost.logOf(() -> host.action("RE_INVOKE_NOTICE_REQ", new Bundle()));
        assertTrue(log, log.contains("LivePushCore: notice request sent again"));

        // The join info is a serializable map of strings; the action must turn "100" and "200"
        // into the numeric topSid and subSid of the joined channel.
        HashMap<String, String> info = new HashMap<>();
        info.put("topSid", "100");
        info.put("subSid", "200");
        Bundle join = new Bundle();
        join.putSerializable("joinChannelInfo", info);
        host.action("TASK_JOIN_CHANNEL", join);
        ChannelInfo channel = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo();
        assertEquals(100, channel.topSid);
        assertEquals(200, channel.subSid);

        List<IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs> answers = new ArrayList<>();
        RxBus.getDefault().register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class).subscribe(answers::add);
        // Asking about uids 1 and 2 gives one answer for user 7 whose result is keyed by exactly
        // those two uids.
        host.action("QUERY_BOOK_ANCHOR_BATCH_REQ", query(7, 1L, 2L));
        assertEquals(1, answers.size());
        assertEquals(7, answers.get(0).getUserId());
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), answers.get(0).getBookResult().keySet());

        // START_NEW_ACTIVITY starts whatever class the target_activity extra names.
        host.action("START_NEW_ACTIVITY", PluginHost.bundle("target_activity", MsgNoticeActivity.class.getName()));
        assertEquals(MsgNoticeActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        // The host's scan screen also sends the scan statistic.
        log = PluginHost.logOf(() -> host.action("START_NEW_ACTIVITY", PluginHost.bundle("target_activity", "com.yy.host.QrCodeScanActivity")));
        assertEquals("com.yy.host.QrCodeScanActivity", shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(log, log.contains("event 53801/0002 uid=7 {key1=3}"));

        // The H5 action opens the web activity with the target url passed on as its url extra.
        host.action("START_H5_ACTIVITY", PluginHost.bundle("target_h5_url", "http://127.0.0.1:8880/page"));
        Intent web = shadowOf(host.app).getNextStartedActivity();
        assertEquals(JsSupportWebAcitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8880/page", web.getStringExtra("url"));
    }

    @Test
    public void mainEntryActionsWithoutTheirExtrasOrSignedOutDoNothing() {
        PluginHost host = new PluginHost(0);
        List<Object> answers = new ArrayList<>();
        RxBus.getDefault().register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class).subscribe(answers::add);
        // The host was built with 0, so this query is made signed out; the next one is signed in
        // as 7 but carries no uidList. Neither may answer.
        host.action("QUERY_BOOK_ANCHOR_BATCH_REQ", query(7, 1L));
        LoginUtil.signIn(7);
        host.action("QUERY_BOOK_ANCHOR_BATCH_REQ", query(7));
        // Signing out again leaves later tests with the signed-out state this test started from.
        LoginUtil.signOut();
        assertTrue(answers.isEmpty());

        // Leaving first makes a null current channel prove that a bundle without joinChannelInfo
        // joins nothing.
        ICoreManagerBase.getChannelLinkCore().leaveChannel();
        host.action("TASK_JOIN_CHANNEL", new Bundle());
        assertNull(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo());

        // As on a device, a class that no manifest holds is not started: the action fails quietly, without the statistic.
        shadowOf(host.app).checkActivities(true);
        String log = PluginHost.logOf(() -> host.action("START_NEW_ACTIVITY", PluginHost.bundle("target_activity", "com.yy.none.QrCodeScanActivity")));
        // Turned off again straight away, so later activity checks in this run are not affected.
        shadowOf(host.app).checkActivities(false);
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertFalse(log, log.contains("53801"));
    }

    /**
     * Builds a query bundle for user userId; with no uids the uidList extra is left out entirely,
     * e.g. query(7) holds only userId 7, which is the missing-extras case.
     */
    private static Bundle query(long userId, Long... uids) {
        Bundle b = new Bundle();
        b.putLong("userId", userId);
        if (uids.length > 0) {
            b.putSerializable("uidList", new ArrayList<>(Arrays.asList(uids)));
        }
        return b;
    }

}
