// Stand-in for the host's profile core.
package com.yymobile.core.profile;

public interface IProfileCore {
    EntUserInfo getCachedProfileInfo(long uid);

    void requestProfile(long uid);
}
