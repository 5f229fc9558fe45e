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

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public int getStatus() {
        return status;
    }
}
