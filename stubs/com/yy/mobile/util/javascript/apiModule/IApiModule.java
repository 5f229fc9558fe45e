// Stand-in for the host's JS API library: a module that a web page calls by name.
package com.yy.mobile.util.javascript.apiModule;

import android.content.Context;

public interface IApiModule {
    String moduleName();

    String invoke(String method, String param, IJSCallback callback);

    void release();

    /** Runs the given JS expression as the argument of the page's callback. */
    interface IJSCallback {
        void invokeCallback(String jsExpression);
    }

    interface IApiMethod {
        String methodName();

        String invoke(String param, IJSCallback callback, Context context);
    }
}
