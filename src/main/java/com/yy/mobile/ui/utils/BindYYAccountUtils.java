/*
 * Maps the current third-party login type to that platform's app key string. It falls back to "0"
 * when the type matches none of the four checked platforms.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yymobile.core.auth.LoginConst;

public class BindYYAccountUtils {


    public static String getAppId() {
        String appId = "0";

        ThirdType thirdType = LoginUtil.getThirdPartyLoginType();
        // equals is called on the returned login type, so a null type throws here before any
        // branch is tried.
        if (thirdType.equals(ThirdType.SINA)) {
            appId = LoginConst.getSINA_SIGN_APPKEY();
        } else if (thirdType.equals(ThirdType.QQ)) {
            appId = "YOUR_QQ_APP_ID";
        } else if (thirdType.equals(ThirdType.WECHAT)) {
            appId = "YOUR_WECHAT_APP_ID";
        } else if (thirdType.equals(ThirdType.MI)) {
            appId = "YOUR_MI_APP_ID";
        }
        return appId;
    }
}
