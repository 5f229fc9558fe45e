// Stand-in for the host's JS binder library: a call parameter that may also carry the page's delegate.
package com.yy.mobile.js;

public class BaseCrossProcessApiParam extends JsApiParam {
    private JsMethodDelegate jsMethodDelegate;

    public void setJsMethodDelegate(JsMethodDelegate jsMethodDelegate) {
        this.jsMethodDelegate = jsMethodDelegate;
    }
}
