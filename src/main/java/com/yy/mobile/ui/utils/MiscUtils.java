package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.yy.mobile.ui.activity.GlobalActivityManager;

public class MiscUtils {

    /**
     * Whether the activity in front shows full screen (its window hides the status bar).
     */
    public static boolean isFullScreen() {
        // When no activity is in front, the screen counts as not full screen.
        Activity activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
        // Tests only the FLAG_FULLSCREEN bit of the window's flags.
        return activity != null && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
