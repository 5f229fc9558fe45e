package com.yy.mobile.ui.webview.purewebview;

/**
 * The web page's own screen part (the web fragment), as the JS methods hold it.
 */
public interface IWebviewCommonMethod {
}
