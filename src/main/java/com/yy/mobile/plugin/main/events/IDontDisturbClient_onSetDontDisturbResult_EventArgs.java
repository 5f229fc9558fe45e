/*
 * Holds a single long result, fixed at construction and read back through getResult.
 */
package com.yy.mobile.plugin.main.events;

public class IDontDisturbClient_onSetDontDisturbResult_EventArgs {
    private final long result;

    public IDontDisturbClient_onSetDontDisturbResult_EventArgs(long result) {
        this.result = result;
    }

    public long getResult() {
        return result;
    }
}
