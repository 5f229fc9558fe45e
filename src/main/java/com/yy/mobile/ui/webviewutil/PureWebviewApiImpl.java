/*
 * Concrete plain web view bridge API that adds nothing to its abstract base.
 */
package com.yy.mobile.ui.webviewutil;

import com.yy.mobile.ui.webview.purewebview.PureWebviewBaseApi;

public class PureWebviewApiImpl extends PureWebviewBaseApi {
}
