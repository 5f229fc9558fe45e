/*
 * Checks ARouter-based routing. Path navigation starts the activity with its extras injected into
 * fields, and adds NEW_TASK when launched from the application context. RouteFragmentActivity
 * builds either one bare fragment or a titled tab strip from page_info JSON. Toasts asked for
 * after the page is destroyed are dropped.
 */
package com.yy.mobile.ui.common;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.LiveTestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.yy.mobile.example.PluginHost.bundle;
import static com.yy.mobile.example.PluginHost.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutedPageTest {

    @Test
    public void pathNavigationStartsTheActivityWithItsExtrasInjected() {
        PluginHost host = new PluginHost(0);
        host.route("/common/PhotoDisplayActivity", bundle("photoUrl", "http://127.0.0.1:1/a.png"));
        PhotoDisplayActivity photo = (PhotoDisplayActivity) host.launchStarted();
        // The "photoUrl" extra is injected into the mPhotoUrl field.
        assertEquals("http://127.0.0.1:1/a.png", photo.mPhotoUrl);

        // From the application context the activity starts in a new task.
        ARouter.getInstance().build("/common/PhotoDisplayActivity").withString("photoUrl", "b").navigation();
        host.settle();
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals("b", intent.getStringExtra("photoUrl"));
        // Checked as a bitmask, since other flags may also be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pageInfoShowsOneFragmentOrTabsWithTitleBar() {
        PluginHost host = new PluginHost(0);
        // With one fragment the title bar is hidden, and the uri's query "tab=a" arrives as the
        // argument "tab".
        host.route("/Entrance/Fragment", bundle("page_info", "{\"fragments\":[{\"uri\":\"/test/live?tab=a\"}]}"));
        RouteFragmentActivity single = (RouteFragmentActivity) host.launchStarted();
        assertEquals(View.GONE, single.findViewById(R.id.routeTitleBar).getVisibility());
        LiveTestFragment fragment = (LiveTestFragment) single.getSupportFragmentManager().findFragmentById(R.id.routeContainer);
        assertEquals("a", fragment.getArguments().getString("tab"));

        host.route("/Entrance/Fragment", bundle("page_info", "{\"title\":\"Tabs\",\"titleRightIcon\":\"http://127.0.0.1:1/i.png\","
                + "\"titleRightAction\":{\"uri\":\"/common/PhotoDisplayActivity\",\"params\":{\"photoUrl\":\"p\"}},"
                + "\"fragments\":[{\"uri\":\"/test/live?tab=a\",\"title\":\"A\",\"location\":1},"
                + "{\"uri\":\"/test/live?tab=b\",\"title\":\"B\",\"location\":2},"
                + "{\"uri\":\"/test/live?tab=c\",\"title\":\"C\",\"location\":0,\"isSelected\":true}]}"));
        RouteFragmentActivity tabs = (RouteFragmentActivity) host.launchStarted();
        assertTrue(visibleTexts(tabs.findViewById(R.id.routeTitleBar)).contains("Tabs"));
        // Highest location first; the selected tab is shown.
        assertEquals(Arrays.asList("B", "A", "C"), visibleTexts(tabs.findViewById(R.id.routeTabStrip)));
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.routeViewPager)).getCurrentItem());

        // titleRightAction's uri and params become the started activity and its extras.
        tabs.findViewById(R.id.routeTitleRightView).performClick();
        host.settle();
        Intent action = shadowOf(host.app).getNextStartedActivity();
        assertEquals(PhotoDisplayActivity.class.getName(), action.getComponent().getClassName());
        assertEquals("p", action.getStringExtra("photoUrl"));
    }

    @Test
    public void toastsAfterThePageIsDestroyedAreDropped() {
        new PluginHost(0);
        // Built through a controller so the test can destroy the page and keep using it.
        ActivityController<PhotoDisplayActivity> page = Robolectric.buildActivity(PhotoDisplayActivity.class,
                new Intent().putExtra("photoUrl", "http://127.0.0.1:1/a.png")).setup();
        page.get().toast("shown");
        page.destroy();
        page.get().toast("late");
        page.get().toast(R.string.str_network_not_capable);
        // After destroy, both the string form and the resource-id form of toast are dropped.
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
    }
}
