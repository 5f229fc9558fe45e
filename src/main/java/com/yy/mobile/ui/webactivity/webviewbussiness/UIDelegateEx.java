package com.yy.mobile.ui.webactivity.webviewbussiness;

import com.yy.mobile.ui.utils.js.delegate.UIDelegateExtend;

/**
 * A page's UI delegate that can also close the screen showing the page.
 */
public interface UIDelegateEx extends UIDelegateExtend {
    /**
     * JsMethodUtil.finishActivity uses this instead of finishing the page's activity directly.
     */
    void finishActivity();
}
