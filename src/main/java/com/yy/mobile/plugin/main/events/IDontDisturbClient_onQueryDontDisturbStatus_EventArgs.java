/*
 * Carries a long result and a boolean enable, both final; the boolean is read through getEnable,
 * not isEnable.
 */
package com.yy.mobile.plugin.main.events;

public class IDontDisturbClient_onQueryDontDisturbStatus_EventArgs {
    private final long result;
    private final boolean enable;

    public IDontDisturbClient_onQueryDontDisturbStatus_EventArgs(long result, boolean enable) {
        this.result = result;
        this.enable = enable;
    }

    public long getResult() {
        return result;
    }

    public boolean getEnable() {
        return enable;
    }
}
