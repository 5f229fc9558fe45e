/*
 * Routes the bridge's activity-level calls into the host app: termination goes to CoreManager, and
 * both login dialog variants open through LoginUtil, one of them with text from the caller.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yymobile.core.CoreManager;

public class BaseActivityApiImpl extends BaseActivityApi {
    private static final String TAG = "BaseActivityApiImpl";

    @Override
    public void onTerminate() {
        // Termination works through the shared CoreManager; this class holds no state of its own
        // besides the log tag.
        CoreManager.onTerminate();
    }

    @Override
    public void showLoginDialogWithText(Activity activity, String loginContent) {
        LoginUtil.showLoginDialog(activity, loginContent);
    }

    @Override
    public void showLoginDialog(Activity activity) {
        LoginUtil.showLoginDialog(activity);
    }
}
