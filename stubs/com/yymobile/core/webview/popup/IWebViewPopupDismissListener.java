// Stand-in for the host's listener told when a web popup closes.
package com.yymobile.core.webview.popup;

public interface IWebViewPopupDismissListener {
    void onDismiss();
}
