/*
 * Stores two longs, sid and ssid, and an int status, each final after construction.
 */
package com.yy.mobile.plugin.main.events;

public class IWebViewClient_onStartUpYearPk_EventArgs {
    private final long sid;
    private final long ssid;
    private final int status;

    public IWebViewClient_onStartUpYearPk_EventArgs(long sid, long ssid, int status) {
        this.sid = sid;
        this.ssid = ssid;
        this.status = status;
    }
}
