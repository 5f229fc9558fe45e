// Stand-in for the host's third-party sign-in kinds (NONE: signed in with a YY account, or signed out).
package com.yy.mobile.bizmodel.login;

public enum ThirdType {
    NONE, SINA, QQ, WECHAT, MI
}
