// Stand-in for the host's ylink bridge API: phone binding.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BindPhoneApi extends BaseApi {
    public abstract void onNavToBindPhone(Activity activity);

    public abstract void onNavToBindPhone();
}
