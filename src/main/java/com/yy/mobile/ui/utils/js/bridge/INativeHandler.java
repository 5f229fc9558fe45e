package com.yy.mobile.ui.utils.js.bridge;

/**
 * A native handler that a page's bridge message asks for.
 */
public interface INativeHandler {
}
