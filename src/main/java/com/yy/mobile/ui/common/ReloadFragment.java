package com.yy.mobile.ui.common;

/**
 * The status page "loading failed": a tap loads again.
 */
public class ReloadFragment extends LoadingFragment {

    /**
     * As in LoadingFragment, the second argument is the text id. Above 0, it replaces the retry
     * text.
     */
    public static ReloadFragment newInstance(int layoutId, int fragmentLayoutId) {
        return withArgs(new ReloadFragment(), layoutId, fragmentLayoutId, null);
    }

    @Override
    protected String defaultText() {
        return "加载失败，点击重试";
    }

    @Override
    protected boolean showProgress() {
        return false;
    }
}
