// Stand-in for the host's ylink bridge API: building web fragments, title fragments and web dialogs.
package com.yy.mobile.ylink.bridge.coreapi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.yy.mobile.ui.BaseLinkFragment;

public abstract class WebViewFragmentApi extends BaseApi {
    public abstract BaseLinkFragment createWebViewFragment(String url);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache);

    public abstract BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener listener, boolean isEnablePullRefresh);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache, IWebViewEventListener listener, boolean isEnablePullRefresh);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache, IWebViewEventListener listener, boolean isEnablePullRefresh, boolean isTransparentEnable);

    public abstract BaseLinkFragment createWebViewFragment(Bundle extraParam, IWebViewEventListener listener, boolean isEnablePullRefresh);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache, boolean isSupportLandscape);

    public abstract WebView getWebView(BaseLinkFragment baseLinkFragment);

    public abstract IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment baseLinkFragment);

    public abstract BaseLinkFragment createWebViewTitleFragment();

    public abstract IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment baseLinkFragment);

    public abstract void attachWebDialogToActivity(FragmentActivity activity, String url);

    public abstract void setMiH5Info(BaseLinkFragment baseLinkFragment, boolean isMiH5, String ywSign);
}
