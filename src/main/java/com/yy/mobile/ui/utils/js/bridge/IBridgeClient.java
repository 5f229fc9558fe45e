package com.yy.mobile.ui.utils.js.bridge;

/**
 * Receives what a page sends through JSBridge.
 */
public interface IBridgeClient {
    void returnValueFromJavaScript(String messageJson);

    /**
     * Gets the callback id and the handler name of a page call that found no native handler.
     */
    void jsHandlerNotFound(String callbackId, String handlerName);
}
