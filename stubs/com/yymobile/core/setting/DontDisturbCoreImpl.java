// Stand-in for the host's do-not-disturb core (no server): it keeps each signed-in user's setting and answers by event.
package com.yymobile.core.setting;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DontDisturbCoreImpl extends AbstractBaseCore implements IDontDisturbCore {
    private final Map<Long, Boolean> enabled = new ConcurrentHashMap<>();

    @Override
    public void queryDontDisturbStatus(long uid) {
        notifyClients(new IDontDisturbClient_onQueryDontDisturbStatus_EventArgs(0, Boolean.TRUE.equals(enabled.get(uid))));
    }

    @Override
    public void updateDontDisturbSetting(int enable) {
        if (!LoginUtil.isLogined()) {
            notifyClients(new IDontDisturbClient_onSetDontDisturbResult_EventArgs(1));
            return;
        }
        enabled.put(LoginUtil.getUid(), enable == 1);
        notifyClients(new IDontDisturbClient_onSetDontDisturbResult_EventArgs(0));
    }
}
