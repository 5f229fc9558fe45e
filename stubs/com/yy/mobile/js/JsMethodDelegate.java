// Stand-in for the host's JS binder library: marks a page delegate that JS methods may act through.
package com.yy.mobile.js;

public interface JsMethodDelegate {
}
