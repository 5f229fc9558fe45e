// Stand-in for the host's ylink bridge API: sign-in state and the sign-in screen.
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class LoginApi extends BaseApi {
    public abstract boolean isLogined();

    public abstract void goToLogin(Context context);

    public abstract void dokickoff(Context context, byte[] kickReason, int yyid, long reloginCount, boolean forceLogout, boolean needShowDialog, String moreText);
}
