// Stand-in for the host's web popup parameters: the page the popup shows.
package com.yymobile.core.webview.popup;

public class WebViewPopupParam {
    private final String url;

    public WebViewPopupParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
