/*
 * Carries a list of url strings, kept by reference and returned unchanged by getUrls.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

public class IWebViewClient_onUploadEnd_EventArgs {
    private final List<String> urls;

    public IWebViewClient_onUploadEnd_EventArgs(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUrls() {
        return urls;
    }
}
