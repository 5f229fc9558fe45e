/*
 * Carries one int, type, fixed when the event is constructed.
 */
package com.yy.mobile.plugin.main.events;

public class IWebViewClient_onRefreshTaskSystem_EventArgs {
    private final int type;

    public IWebViewClient_onRefreshTaskSystem_EventArgs(int type) {
        this.type = type;
    }
}
