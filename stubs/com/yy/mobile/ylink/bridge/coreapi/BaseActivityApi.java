// Stand-in for the host's ylink bridge API: the sign-in dialog of the current screen, and app termination.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BaseActivityApi extends BaseApi {
    public abstract void onTerminate();

    public abstract void showLoginDialogWithText(Activity activity, String loginContent);

    public abstract void showLoginDialog(Activity activity);
}
