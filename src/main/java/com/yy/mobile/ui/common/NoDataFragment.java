package com.yy.mobile.ui.common;

/**
 * The status page "no data", with the caller's tip if given.
 */
public class NoDataFragment extends LoadingFragment {

    public static NoDataFragment newInstance() {
        // No layout and no tip: the built-in page with "no data" text.
        return newInstance(0, null);
    }

    /**
     * The tip goes in as the text, and the text id is always 0. A null tip keeps the default text.
     */
    public static NoDataFragment newInstance(int layoutId, String tip) {
        return withArgs(new NoDataFragment(), layoutId, 0, tip);
    }

    @Override
    protected String defaultText() {
        return "暂无数据";
    }

    @Override
    protected boolean showProgress() {
        return false;
    }
}
