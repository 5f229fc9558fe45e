/*
 * Checks that the setting and feedback actions, each started from the host's activity, post one
 * PluginEntryEvent on RxBus apiece and end in the expected activity.
 */
package com.yy.mobile.union;

import android.app.Activity;
import android.graphics.Color;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.PluginEntryEvent;
import com.yy.mobile.ui.feedback.FeedBackActivity;
import com.yy.mobile.ui.setting.EnvSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The union shell's actions: the main screen through Small, then the page. */
@RunWith(RobolectricTestRunner.class)
public class UnionActionsTest {

    @Test
    public void settingAndFeedbackOpenOverTheMainScreen() {
        PluginHost host = new PluginHost(10001);
        List<PluginEntryEvent> entries = new ArrayList<>();
        // Collects every PluginEntryEvent posted from here on, so the sizes checked below are
        // running totals across both actions.
        RxBus.getDefault().register(PluginEntryEvent.class).subscribe(entries::add);

        // Reached through the singleton INSTANCE, whereas the feedback action below is a new
        // instance.
        Union2YYSettingActionImpl.INSTANCE.gotoSettingActivity(host.activity);
        host.settle();
        assertEquals(1, entries.size());
        Activity setting = host.launchStarted();
        assertTrue(setting instanceof EnvSettingActivity);
        // the anchorvivo flavour takes the default status bar: white
        assertEquals(Color.WHITE, setting.getWindow().getStatusBarColor());

        new Union2YYFeedbackActionImpl().gotoFeedbackPage(host.activity);
        host.settle();
        // Two rather than one, because the list still holds the setting action's event.
        assertEquals(2, entries.size());
        assertTrue(host.launchStarted() instanceof FeedBackActivity);
    }
}
