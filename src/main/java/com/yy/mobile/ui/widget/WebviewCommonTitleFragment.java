package com.yy.mobile.ui.widget;

/**
 * The web page title bar that the host gets through the ylink bridge.
 */
public class WebviewCommonTitleFragment extends CommonTitleFragment {

    /**
     * Each call returns a new title bar; no instance is kept or shared.
     */
    public static WebviewCommonTitleFragment getInstance() {
        return new WebviewCommonTitleFragment();
    }
}
