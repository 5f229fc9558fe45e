// Stand-in for the host's entertainment profile of a user.
package com.yymobile.core.profile;

public class EntUserInfo {
    public long uid;

    @Override
    public String toString() {
        return "EntUserInfo{uid=" + uid + "}";
    }
}
