/*
 * Robolectric tests that drive the plug-in through PluginHost actions and RxBus events. They check
 * three things: a pushed yymobile web link opens the web activity with a "push" router type and
 * the inner url, the authority action opens the app notification settings only while notifications
 * are off, and two bus events update the main-activity status and show the free-data notice as a
 * toast.
 */
package com.yy.mobile.plugin.main.init;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.community.RefreshTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelayTaskImplTest {

    @Test
    public void dispatcherRoutesAPushAndOpensTheNotificationSettingsOnlyWhileOff() {
        PluginHost host = new PluginHost(0);

        host.action("RECEIVING_PUSH", PluginHost.bundle("data", "yymobile://Web/View?url=http://127.0.0.1:8880/p"));
        Intent pushed = shadowOf(host.app).getNextStartedActivity();
        assertEquals(JsSupportWebAcitivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals("push", pushed.getStringExtra("routerType"));
        assertEquals("http://127.0.0.1:8880/p", pushed.getStringExtra("url"));

        host.action("START_AUTHORITY_ACTIVITY", new Bundle());
        // While notifications are enabled the action starts nothing; turning them off on the
        // shadow manager makes the same action open the notification settings screen.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        host.action("START_AUTHORITY_ACTIVITY", new Bundle());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host.app).getNextStartedActivity().getAction());
    }

    @Test
    public void handlersKeepTheHomeStateAndShowTheFreeDataNotice() {
        PluginHost host = new PluginHost(0);

        // A lifecycle event carrying false, then the free-data error notice; both are posted
        // before settle and checked after it.
        RxBus.getDefault().post(new HostLifeCircleEvent(false));
        RxBus.getDefault().post(new IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs("免流服务异常"));
        host.settle();

        assertFalse(RefreshTimer.getMainActivityStatus());
        // The notice text itself becomes the latest toast.
        assertEquals("免流服务异常", ShadowToast.getTextOfLatestToast());
    }
}
