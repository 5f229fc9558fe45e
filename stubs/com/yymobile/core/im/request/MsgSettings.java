// Stand-in for the host IM's message settings (no IM server): kept per user; a setting never changed is on.
package com.yymobile.core.im.request;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.AbstractBaseCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MsgSettings extends AbstractBaseCore {
    private static final Map<Long, Map<String, Byte>> BY_UID = new ConcurrentHashMap<>();

    static Map<String, Byte> ofSignedIn(String key) {
        Map<String, Byte> settings = BY_UID.computeIfAbsent(LoginUtil.getUid(), uid -> new ConcurrentHashMap<>());
        settings.putIfAbsent(key, (byte) 1);
        return settings;
    }

    static void answer(Object event) {
        notifyClients(event);
    }
}
