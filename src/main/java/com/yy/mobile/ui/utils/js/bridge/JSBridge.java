package com.yy.mobile.ui.utils.js.bridge;

import android.webkit.JavascriptInterface;

import com.yy.mobile.util.log.MLog;

/**
 * Exposed to page JavaScript; forwards messages and missing-handler notices
 * to the bridge client.
 */
public class JSBridge {

    private static final String TAG = "JSBridge";

    private IBridgeClient bridgeClient = null;

    public JSBridge(IBridgeClient client) {
        this.bridgeClient = client;
    }

    /**
     * Android calls JavascriptInterface methods on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void javaScriptMessageBridge(String messageJson) {
        // A null client turns both bridge entry points into silent no-ops.
        if (bridgeClient != null) {
            bridgeClient.returnValueFromJavaScript(messageJson);
        }
    }

    @JavascriptInterface
    public void onJsHandlerNotFound(String callbackId ,String handlerName) {
        // The verbose message is concatenated only when verbose logging is enabled.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "devuser, onJsHandlerNotFound, callbackId = " + callbackId + ", handlerName = " + handlerName);
        }
        if (bridgeClient != null) {
            bridgeClient.jsHandlerNotFound(callbackId , handlerName);
        }
    }
}
