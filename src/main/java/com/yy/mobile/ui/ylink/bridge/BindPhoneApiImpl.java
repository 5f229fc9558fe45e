/*
 * Opens the bind-phone screen that has no back option, either from a given activity or from
 * whichever activity GlobalActivityManager reports as current.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;

public class BindPhoneApiImpl extends BindPhoneApi {
    public static final String TAG = "BindPhoneApiImpl";

    @Override
    public void onNavToBindPhone(Activity activity) {
        MLog.info(TAG, "打开绑定手机页");
        NavigationUtils.toBindPhoneNumberWithoutBack(activity);
    }

    @Override
    public void onNavToBindPhone() {
        Activity activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
        // The current activity is logged before the check, so a null result is still recorded;
        // when it is null, nothing is opened.
        MLog.info(TAG, "当前Activity为" + activity);
        if (activity != null) {
            onNavToBindPhone(activity);
        }
    }
}
