/*
 * Covers setting-area services that need no full screen: the debug user-info dialog, the download
 * notification driven by bus events, feature flags kept in the Settings prefs, and the log list
 * adapter. Each test starts its own PluginHost and settles it after posting events or clicks, so
 * queued main-thread work runs before the asserts. The @After signs out after every test.
 */
package com.yy.mobile.ui.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.Features;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.adpater.LogAdapter;
import com.yy.mobile.ui.setting.item.FeatureBooleanSetting;
import com.yy.mobile.ui.setting.widget.BooleanSettingItemView;
import com.yy.mobile.util.ClipboardUtil;
import com.yymobile.core.download.DownLoadFileInfo;
import com.yymobile.core.download.DownLoadResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingServicesTest {

    /** A feature switch, as a module would declare one. */
    public static class NightMode implements Feature {
    }

    @After
    public void signOut() {
        LoginUtil.signOut();
    }

    @Test
    public void debugUserInfoShowsAndCopiesTheIds() {
        PluginHost host = new PluginHost(7);
        DebugUserInfoDialogFragment dialog = new DebugUserInfoDialogFragment();
        dialog.show(host.activity.getSupportFragmentManager(), "debug");
        // This makes show attach the dialog now, so getView below is not null.
        host.activity.getSupportFragmentManager().executePendingTransactions();
        host.settle();
        String text = ((TextView) dialog.getView().findViewById(R.id.message_content)).getText().toString();
        // Four lines with UID first, matching the host's 7. The other three values only need to be
        // non-empty and on one line each.
        assertTrue(text, text.matches("UID:7\nDeviceId:.+\nhdid:.+\nticket:.+"));

        dialog.getView().findViewById(R.id.btn_copy).performClick();
        host.settle();
        assertEquals(text, ClipboardUtil.getText(host.app));
        assertEquals("已拷贝", ShadowToast.getTextOfLatestToast());
        // Copying also dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void downloadEventsDriveTheNotification() {
        PluginHost host = new PluginHost(0);
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        DownLoadFileInfo info = new DownLoadFileInfo();
        // The notification shows fileDescription as its text, so fileName is left empty here.
        info.fileName = "";
        info.fileDescription = "plugin.apk";
        // The info is posted first, so the progress event after it, 50 of 200, builds a
        // notification with that description.
        RxBus.getDefault().post(new IDownLoadClient_setNotificationInfo_EventArgs(info, 1));
        RxBus.getDefault().post(new IDownLoadClient_onDownLoadProgress_EventArgs(200, 50));
        host.settle();
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(host.app.getString(R.string.download_start), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("plugin.apk", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(50, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(200, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        // A failed download leaves the notification; success clears it.
        RxBus.getDefault().post(new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.DownloadFail));
        host.settle();
        assertEquals(1, shadowOf(nm).size());
        RxBus.getDefault().post(new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.DownloadSuccess));
        host.settle();
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void featureFlagsAreKeptInTheSettingsPrefs() {
        PluginHost host = new PluginHost(0);
        SharedPreferences settings = host.app.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // bindView builds the row for the feature class, titled with the class's simple name.
        BooleanSettingItemView row = new FeatureBooleanSetting(NightMode.class).bindView(host.activity);
        assertEquals("NightMode", ((TextView) row.findViewById(R.id.setting_item_title)).getText().toString());
        row.performClick();
        // The flag is stored in the Settings file under the class's full name, and storageValue
        // reads that same entry.
        assertTrue(settings.getBoolean(NightMode.class.getName(), false));
        assertTrue(Features.wrapper(NightMode.class).storageValue());

        // A value of another type is dropped and reads as the default.
        settings.edit().putString(NightMode.class.getName(), "on").apply();
        assertFalse(Features.wrapper(NightMode.class).storageValue());
        // Reading the string value also removed the key.
        assertFalse(settings.contains(NightMode.class.getName()));
    }

    @Test
    public void logAdapterListsLines() {
        PluginHost host = new PluginHost(0);
        LogAdapter adapter = new LogAdapter(host.activity);
        adapter.setLogList(Arrays.asList("first line", "second line"));
        assertEquals(2, adapter.getCount());
        TextView first = (TextView) adapter.getView(0, null, new FrameLayout(host.activity));
        assertEquals("first line", first.getText().toString());
        // A plain line is given a black ForegroundColorSpan that covers at least its first
        // character.
        ForegroundColorSpan[] spans = ((Spanned) first.getText()).getSpans(0, 1, ForegroundColorSpan.class);
        assertEquals(Color.BLACK, spans[0].getForegroundColor());

        // Once a spannable list is set, getView takes its entry for the position, here rebinding
        // the first row's view to position 1. The null at position 0 is never requested.
        adapter.setSpannableList(Arrays.asList(null, new SpannableStringBuilder("second, marked")));
        assertEquals("second, marked", ((TextView) adapter.getView(1, first, null)).getText().toString());
    }
}
