/*
 * Carries the arguments of a cross-process UI JS call: weak handles to webview methods and a web
 * API, plus a strongly held UI delegate.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam

import com.yy.mobile.js.BaseCrossProcessApiParam
import com.yy.mobile.ui.common.IJsSupportWebApi
import com.yy.mobile.ui.utils.js.delegate.UIDelegate
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod
import java.lang.ref.WeakReference

class UiJsParam : BaseCrossProcessApiParam() {
    var mWebviewCommonMethodHolder : WeakReference<IWebviewCommonMethod>? = null
    /**
     * The holder and the object it refers to may each be null.
     */
    var mIJsSupportWebApiHolder : WeakReference<IJsSupportWebApi?>? = null
    var mUiDelegate : UIDelegate? = null
}
