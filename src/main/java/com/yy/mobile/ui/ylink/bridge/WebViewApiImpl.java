/*
 * Builds web-view fragments for the bridge and hands back their WebView or interface views.
 * Callers see only BaseLinkFragment, so each accessor checks the concrete type first and returns
 * null for any other fragment. The create overloads differ in how the fragment is made (url, cache
 * flag, landscape flag or Bundle) and in which of listener, pull-refresh and transparency are set
 * before the fragment is returned.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.yy.mobile.common.StringUtils;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.ui.widget.WebviewCommonTitleFragment;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class WebViewApiImpl extends WebViewFragmentApi {
    @Override
    public BaseLinkFragment createWebViewFragment(String url) {
        // Built from the url alone, with no listener set and pull-refresh left untouched here.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url,isSupportCache);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener listener, boolean isEnablePullRefresh) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
        // The listener and pull-refresh are set right after creation, before the caller gets the
        // fragment to attach.
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(isEnablePullRefresh);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache, IWebViewEventListener listener, boolean isEnablePullRefresh) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url,isSupportCache);
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(isEnablePullRefresh);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache, IWebViewEventListener listener, boolean isEnablePullRefresh, boolean isTransparentEnable) {
        // Same as the cache overload above, with the transparency flag set last.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url,isSupportCache);
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(isEnablePullRefresh);
        webViewFragment.setTransparentEnable(isTransparentEnable);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(Bundle extraParam, IWebViewEventListener listener, boolean isEnablePullRefresh) {
        // Made from the caller's Bundle instead of a url, so the bundle's contents decide what the
        // fragment is given.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(extraParam);
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(isEnablePullRefresh);
        return webViewFragment;
    }

    @Override
    public WebView getWebView(BaseLinkFragment baseLinkFragment) {
        // Returns null for any fragment that is not a WebViewFragment, so callers must check the
        // result before use.
        if (baseLinkFragment instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) baseLinkFragment;
            return webViewFragment.getWebView();
        }
        return null;
    }

    @Override
    public IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment baseLinkFragment) {
        if (baseLinkFragment instanceof WebViewFragment) {
            // The fragment is cast to the interface only after the WebViewFragment check; any
            // other fragment gives null.
            return (IWebViewFragmentInterface) baseLinkFragment;
        }
        return null;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isSupportCache, boolean isSupportLandscape) {
        // This is the only overload that passes a landscape flag, and no listener is attached to
        // it.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url,isSupportCache,isSupportLandscape);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewTitleFragment() {
        // The fragment comes from the title fragment's getInstance factory rather than from a
        // constructor.
        WebviewCommonTitleFragment mCommonTitleFragment = WebviewCommonTitleFragment.getInstance();
        return mCommonTitleFragment;
    }

    @Override
    public IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment baseLinkFragment) {
        // The check is on CommonTitleFragment, so any fragment of that type is cast, not only ones
        // returned by createWebViewTitleFragment.
        if(baseLinkFragment instanceof CommonTitleFragment){
            return (IWebViewTitleFragmentInterface) baseLinkFragment;
        }
        return null;
    }

    @Override
    public void attachWebDialogToActivity(FragmentActivity activity, String url) {
        // Static helper on WebViewFragment; no fragment is returned to the caller.
        WebViewFragment.attachWebDialogToActivity(activity, url);
    }

    @Override
    public void setMiH5Info(BaseLinkFragment baseLinkFragment, boolean isMiH5, String ywSign) {
        if(baseLinkFragment instanceof WebViewFragment){
            // Applied only when isMiH5 is true and ywSign is non-empty, so setMiWebInfo always
            // receives true here; otherwise the fragment is left as it is.
            if(isMiH5 && !StringUtils.isEmpty(ywSign)){
                WebViewFragment webViewFragment = (WebViewFragment) baseLinkFragment;
                webViewFragment.setMiWebInfo(isMiH5, ywSign);
            }
        }
    }
}
