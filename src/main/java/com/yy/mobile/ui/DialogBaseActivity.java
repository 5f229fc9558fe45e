package com.yy.mobile.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.SpdtActivityStatusBar;

/**
 * Base of the plug-in's activities: keeps GlobalActivityManager informed and sets up the status
 * bar, either through a subclass's handleStatusBar() or, where the flavour asks for it, in white
 * with dark icons.
 */
public class DialogBaseActivity extends FragmentActivity {

    /**
     * Every activity calls register, but only the first call with a given Application subscribes,
     * so callbacks are not doubled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so that this activity's own creation is seen.
        GlobalActivityManager.INSTANCE.register(getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs once the subclass has set its content view.
        if (!handleStatusBar() && Spdt.of(SpdtActivityStatusBar.class).statebarColor()) {
            // The icons are made dark so they stay visible on the white bar.
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * A subclass that sets up the status bar itself returns true.
     */
    protected boolean handleStatusBar() {
        // Returning true skips the flavour's white bar entirely, even where the flavour asks for
        // it.
        return false;
    }
}
