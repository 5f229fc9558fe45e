/*
 * Carries three longs, result, uid and status, fixed at construction; the constructor takes them
 * in that order, and arguments passed in the wrong order still compile without error.
 */
package com.yy.mobile.plugin.main.events;

public class ISettingClient_onUpdatePushStatus_EventArgs {
    private final long result;
    private final long uid;
    private final long status;

    public ISettingClient_onUpdatePushStatus_EventArgs(long result, long uid, long status) {
        this.result = result;
        this.uid = uid;
        this.status = status;
    }

    public long getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public long getStatus() {
        return status;
    }
}
