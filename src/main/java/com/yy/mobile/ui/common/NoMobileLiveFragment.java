/*
 * Passes no layout, text id or text, so the built-in layout shows defaultText and hides the
 * spinner.
 */
package com.yy.mobile.ui.common;

/**
 * The status page "no live show".
 */
public class NoMobileLiveFragment extends LoadingFragment {

    public static NoMobileLiveFragment newInstance() {
        return withArgs(new NoMobileLiveFragment(), 0, 0, null);
    }

    @Override
    protected String defaultText() {
        return "暂无直播";
    }

    @Override
    protected boolean showProgress() {
        return false;
    }
}
