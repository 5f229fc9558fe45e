// Stand-in for the sign-in SDK (not rebuilt): gives a token only while LoginUtil has someone signed in.
package com.yy.udbauth;

import android.util.Base64;

import com.yy.mobile.bizmodel.login.LoginUtil;

public class AuthSDK {
    /** A token for the app id and the signed-in uid, or "" when nobody is signed in. */
    public static String getToken(String appId) {
        long uid = LoginUtil.getUid();
        if (uid == 0) {
            return "";
        }
        return Base64.encodeToString((appId + ":" + uid).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
