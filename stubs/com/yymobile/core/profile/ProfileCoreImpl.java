// Stand-in for the host's profile core (no profile server): a requested profile holds the uid asked for; it is kept and answered by event.
package com.yymobile.core.profile;

import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileCoreImpl extends AbstractBaseCore implements IProfileCore {
    private final Map<Long, EntUserInfo> cache = new ConcurrentHashMap<>();

    @Override
    public EntUserInfo getCachedProfileInfo(long uid) {
        return cache.get(uid);
    }

    @Override
    public void requestProfile(long uid) {
        EntUserInfo info = new EntUserInfo();
        info.uid = uid;
        cache.put(uid, info);
        notifyClients(new IProfileClient_onRequestProfile_EventArgs(info));
    }
}
