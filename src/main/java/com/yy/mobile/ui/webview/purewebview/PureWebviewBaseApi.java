package com.yy.mobile.ui.webview.purewebview;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

/**
 * The ylink bridge API of the plain web view; PureWebviewApiImpl is this plug-in's.
 */
public abstract class PureWebviewBaseApi extends BaseApi {
}
