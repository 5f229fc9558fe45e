// Stand-in for the host's handle on a shown web popup.
package com.yymobile.core.webview.popup;

public interface IWebViewPopupWrapperInterface {
}
