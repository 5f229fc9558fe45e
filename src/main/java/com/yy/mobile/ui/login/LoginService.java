/*
 * This route service receives an optional context. run uses the context when it is an Activity,
 * and otherwise the activity that GlobalActivityManager reports as current. When neither exists it
 * only logs. init does nothing.
 */
package com.yy.mobile.ui.login;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.log.MLog;

/**
 * The login entry: asks the host to show its login over the given or the current activity.
 */
@Route(path = "/Login/Main")
public class LoginService implements BusinessService {
    private static final String TAG = "LoginService";

    @Override
    public void init(Context context) {

    }

    @Override
    public void run(Uri uri, @Nullable Context context, Bundle params) {
        // An application or service context falls through to the current activity.
        Activity activity = context instanceof Activity ? (Activity) context
                : GlobalActivityManager.INSTANCE.getCurrentActivity();
        MLog.info(TAG, "login from %s", activity);
        if (activity != null) {
            LoginUtil.showLoginDialog(activity);
        }
    }
}
