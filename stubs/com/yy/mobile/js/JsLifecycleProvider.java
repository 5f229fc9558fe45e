// Stand-in for the host's JS binder library: a JS method object that a binder releases with its page.
package com.yy.mobile.js;

public interface JsLifecycleProvider {
    void release();
}
