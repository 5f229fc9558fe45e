// Stand-in for the host's user core (no user server): requested info holds the uid asked for; it is kept and answered by event.
package com.yymobile.core.user;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserCoreImpl extends AbstractBaseCore implements IUserCore {
    private final Map<Long, UserInfo> cache = new ConcurrentHashMap<>();

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return LoginUtil.isLogined() ? cache.get(LoginUtil.getUid()) : null;
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return cache.get(uid);
    }

    @Override
    public void requestDetailUserInfo(long uid, boolean fromServer) {
        UserInfo info = new UserInfo();
        info.userId = uid;
        cache.put(uid, info);
        notifyClients(new IUserClient_onRequestDetailUserInfo_EventArgs(uid, info, false, null));
    }
}
