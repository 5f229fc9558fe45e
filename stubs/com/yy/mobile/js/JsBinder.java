// Stand-in for the host's JS binder library: the generated binder of one JS module (see data$$Binder).
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface JsBinder {
    void inject();

    String invoke(String method, String arg, IApiModule.IJSCallback callback, JsApiParam param);

    void release();

    boolean contains(String method);

    String getModuleName();
}
