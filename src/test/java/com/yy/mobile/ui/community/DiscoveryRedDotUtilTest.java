/*
 * Tests the singleton red-dot util fed by PluginBus events, plus two static stores. The util keeps
 * the server count from code-0 events while registered. It tells listeners whether that count
 * passes the saved one, and stops reacting once unregistered. DiscoveryNewDotUtil keeps counts per
 * kind and id, and RefreshTimer decides whether TIME_INTERVAL has passed since a saved time.
 */
package com.yy.mobile.ui.community;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_showRedDotInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryRedDotUtilTest {

    /**
     * Posts and then settles, so the util's handler has run before any assertion.
     */
    private static void post(PluginHost host, int code, int data) {
        PluginBus.get().post(new IDiscoveryRedDotClient_showRedDotInfo_EventArgs(code, data));
        host.settle();
    }

    /**
     * The listener gets true when the server count 5 passes the saved 3, and false when both are
     * 5. A code-1 event neither notifies nor changes the count.
     */
    @Test
    public void redDotShowsWhenTheServerCountPassesTheSavedOne() {
        PluginHost host = new PluginHost(0);
        DiscoveryRedDotUtil util = DiscoveryRedDotUtil.getInstance();
        util.registerClient();

        // No listener yet: the count is kept and the util stays subscribed.
        post(host, 0, 5);
        assertEquals(5, util.getTimes());

        List<Boolean> shown = new ArrayList<>();
        DiscoveryRedDotUtil.DiscoveryRedDotListener tab = shown::add;
        util.addDiscoveryRedDotListener(tab);
        util.saveLastTime(3);
        post(host, 0, 5);
        util.saveLastTime(5);
        post(host, 0, 5);
        post(host, 1, 9);
        assertEquals(Arrays.asList(true, false), shown);
        assertEquals(5, util.getTimes());

        util.unRegisterClient();
        post(host, 0, 9);
        // Unregistered, the event for 9 is ignored and the count stays 5.
        assertEquals(5, util.getTimes());
        util.registerClient();
        // The listener is added again before the next event; 9 then passes the saved 5, giving
        // true.
        util.addDiscoveryRedDotListener(tab);
        post(host, 0, 9);
        assertEquals(Arrays.asList(true, false, true), shown);
        // Unregistered at the end so the singleton stops listening after this test.
        util.unRegisterClient();
    }

    @Test
    public void guildCountsAndRefreshTimer() {
        new PluginHost(0);
        // Only the pair (NEW_TIMES, 42) holds 7; another kind or another id reads 0.
        DiscoveryNewDotUtil.saveLastTime(DiscoveryNewDotUtil.DISCOVERY_NEW_TIMES, 42, 7);
        assertEquals(7, DiscoveryNewDotUtil.getLastTime(DiscoveryNewDotUtil.DISCOVERY_NEW_TIMES, 42));
        assertEquals(0, DiscoveryNewDotUtil.getLastTime(DiscoveryNewDotUtil.DISCOVERY_DOT_TIMES, 42));
        assertEquals(0, DiscoveryNewDotUtil.getLastTime(DiscoveryNewDotUtil.DISCOVERY_NEW_TIMES, 4));

        // A time exactly TIME_INTERVAL old needs a refresh; one minute newer does not.
        RefreshTimer.saveLastTime(System.currentTimeMillis() - RefreshTimer.TIME_INTERVAL);
        assertTrue(RefreshTimer.needRefresh());
        RefreshTimer.saveLastTime(System.currentTimeMillis() - RefreshTimer.TIME_INTERVAL + 60_000);
        assertFalse(RefreshTimer.needRefresh());
    }
}
