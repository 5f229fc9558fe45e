/*
 * Holds one json string, final and set only by the constructor.
 */
package com.yy.mobile.plugin.main.events;

public class IWebViewClient_openLowLayoutActWindow_EventArgs {
    private final String json;

    public IWebViewClient_openLowLayoutActWindow_EventArgs(String json) {
        this.json = json;
    }
}
