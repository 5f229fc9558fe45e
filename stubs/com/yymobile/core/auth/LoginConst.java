// Stand-in for the host's sign-in constants (sign-in is not rebuilt): the third-party app key is a placeholder.
package com.yymobile.core.auth;

public class LoginConst {
    public static String getSINA_SIGN_APPKEY() {
        return "YOUR_SINA_APP_KEY";
    }
}
