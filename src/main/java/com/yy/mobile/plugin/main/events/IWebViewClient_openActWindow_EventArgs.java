/*
 * Carries a single json string, fixed at construction.
 */
package com.yy.mobile.plugin.main.events;

public class IWebViewClient_openActWindow_EventArgs {
    private final String json;

    public IWebViewClient_openActWindow_EventArgs(String json) {
        this.json = json;
    }
}
