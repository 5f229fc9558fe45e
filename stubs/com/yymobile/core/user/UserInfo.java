// Stand-in for the host's basic user info.
package com.yymobile.core.user;

public class UserInfo {
    public long userId;
    public long yyId;

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", yyId=" + yyId + "}";
    }
}
