// Stand-in for the host's JS binder library: finds a JS method of one module among its registered binders.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;

public class JsModuleFinder {
    private final String module;
    private List<JsBinder> binders;

    public JsModuleFinder(String module) {
        this.module = module;
    }

    /** The answer of the first binder that has the method, or JsBinders' NOT_FOUND_METHOD. */
    public String invoke(String method, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        if (binders == null) {
            binders = JsBinders.create(module);
        }
        for (JsBinder binder : binders) {
            if (binder.contains(method)) {
                return binder.invoke(method, param, callback, jsApiParam);
            }
        }
        return JsBinders.INSTANCE.getNOT_FOUND_METHOD();
    }

    /** Releases the binders; a later call injects new ones. */
    public void release() {
        if (binders != null) {
            for (JsBinder binder : binders) {
                binder.release();
            }
            binders = null;
        }
    }
}
