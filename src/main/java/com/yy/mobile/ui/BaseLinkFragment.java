package com.yy.mobile.ui;

/**
 * A fragment that the host gets through the ylink bridge (the web page and its title bar).
 */
public class BaseLinkFragment extends BaseFragment {
}
