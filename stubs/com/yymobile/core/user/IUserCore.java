// Stand-in for the host's user core, which CoreManager.getUserCore() returns.
package com.yymobile.core.user;

public interface IUserCore {
    UserInfo getCacheLoginUserInfo();

    UserInfo getCacheUserInfoByUid(long uid);

    void requestDetailUserInfo(long uid, boolean fromServer);
}
