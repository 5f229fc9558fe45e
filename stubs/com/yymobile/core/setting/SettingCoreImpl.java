// Stand-in for the host's setting core (no push server): it keeps the push status (0 receive, 1 don't) and answers by event; signed out, an update fails.
package com.yymobile.core.setting;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ISettingClient_onSetPageBackMode_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;
import com.yymobile.core.AbstractBaseCore;

public class SettingCoreImpl extends AbstractBaseCore implements ISettingCore {
    private volatile int pushStatus;
    private volatile boolean pushChanged;

    /** The push server refuses a signed-out request (result 1) and keeps the status. */
    @Override
    public void reqUpdatePushStatus(int status) {
        boolean done = LoginUtil.isLogined();
        if (done) {
            pushStatus = status;
        }
        notifyClients(new ISettingClient_onUpdatePushStatus_EventArgs(done ? 0 : 1, LoginUtil.getUid(), status));
    }

    @Override
    public void setPushChangeStatus(boolean changed) {
        pushChanged = changed;
    }

    @Override
    public int getPushStatus() {
        return pushStatus;
    }

    @Override
    public void setPageBackMode(String backMode, String lastLayerUrl, String realHomeUrl) {
        notifyClients(new ISettingClient_onSetPageBackMode_EventArgs(backMode, lastLayerUrl, realHomeUrl));
    }

    /** The host trims its caches after start-up; this host keeps none. */
    @Override
    public void delayCacheShrink() {
    }
}
