/*
 * Answers login state through LoginUtil and opens the login screen, preferring the activity held
 * by CoreApiManager over the caller's context.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.content.Context;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;

public class LoginApiImpl extends LoginApi {
    @Override
    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    @Override
    public void goToLogin(Context context) {
        // When CoreApiManager holds an activity, it replaces the passed context, which is used
        // only when none is held; the login screen is then opened with true and false as its two
        // flags.
        if(CoreApiManager.getInstance().getActivity() !=null){
            context = CoreApiManager.getInstance().getActivity();
        }
        NavigationUtils.toLogin(context, true, false);
    }

    @Override
    public void dokickoff(Context context, byte[] kickReason, int yyid, long reloginCount, boolean forceLogout, boolean needShowDialog, String moreText) {
    }
}
