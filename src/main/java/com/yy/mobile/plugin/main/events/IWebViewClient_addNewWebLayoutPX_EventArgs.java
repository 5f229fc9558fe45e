/*
 * Holds a param string and an IApiModule.IJSCallback, both stored as given when the event is
 * constructed.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class IWebViewClient_addNewWebLayoutPX_EventArgs {
    private final String param;
    private final IApiModule.IJSCallback callback;

    public IWebViewClient_addNewWebLayoutPX_EventArgs(String param, IApiModule.IJSCallback callback) {
        this.param = param;
        this.callback = callback;
    }
}
