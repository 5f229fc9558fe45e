/*
 * Stores two longs, topcid and subcid, each fixed once the constructor returns.
 */
package com.yy.mobile.plugin.main.events;

public class IJscallMethodClient_ys_channelChange_EventArgs {
    private final long topcid;
    private final long subcid;

    public IJscallMethodClient_ys_channelChange_EventArgs(long topcid, long subcid) {
        this.topcid = topcid;
        this.subcid = subcid;
    }
}
