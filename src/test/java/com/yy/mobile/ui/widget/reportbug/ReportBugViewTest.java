/*
 * Checks the floating bug-report button in a debuggable app with the report preference on:
 * ReportBugView.instance attaches it to a window. A drag moves its window layout params by the
 * finger's raw movement without opening anything, and a short tap opens FeedBackActivity showing
 * its report title.
 */
package com.yy.mobile.ui.widget.reportbug;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.ui.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportBugViewTest {

    private static MotionEvent rawAt(int action, float rawX, float rawY, long t) {
        // Raw coordinates stay where the finger is while the local point is fixed 10 px into the
        // view, so any movement the button makes must come from the raw values.
        MotionEvent event = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
        event.offsetLocation(10 - rawX, 10 - rawY); // raw stays where the finger is, local is 10 px into the button
        return event;
    }

    @Test
    public void inADebugBuildTheButtonFloatsFollowsADragAndATapOpensTheBugReport() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the debuggable flag and the CommonPref switch are set before instance is called.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.getSharedPreferences("CommonPref", 0).edit().putBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", true).commit();
        PluginHost host = new PluginHost(10001);
        ReportBugView button = ReportBugView.instance(app, app.getPackageName());
        assertNotNull(button.getParent());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        View logo = button.getChildAt(0);

        // the user is on one of the plug-in's screens
        host.route("/PersonalCenter/Setting", new Bundle());
        host.launchStarted();
        long t = SystemClock.uptimeMillis();
        logo.dispatchTouchEvent(rawAt(MotionEvent.ACTION_DOWN, 500, 500, t));
        logo.dispatchTouchEvent(rawAt(MotionEvent.ACTION_MOVE, 300, 700, t + 20));
        // y is sampled after the first move. The second move goes 20 px right and 60 px down, so
        // params.y must grow by 60 and params.x must end at 310, the raw 320 less the 10 px local
        // offset.
        int y = params.y;
        logo.dispatchTouchEvent(rawAt(MotionEvent.ACTION_MOVE, 320, 760, t + 40));
        logo.dispatchTouchEvent(rawAt(MotionEvent.ACTION_UP, 320, 760, t + 60));
        host.settle();
        assertEquals(310, params.x);
        assertEquals(y + 60, params.y);
        // A drag opens no screen.
        assertNull(host.launchStarted());

        // A tap that drifts 2 px and 1 px within 50 ms counts as a click and opens the feedback
        // screen.
        logo.dispatchTouchEvent(rawAt(MotionEvent.ACTION_DOWN, 320, 760, t + 100));
        logo.dispatchTouchEvent(rawAt(MotionEvent.ACTION_UP, 322, 761, t + 150));
        host.settle();
        Activity page = host.launchStarted();
        assertTrue(page instanceof FeedBackActivity);
        assertTrue(PluginHost.visibleTexts(page.getWindow().getDecorView()).contains("报告问题"));
    }
}
