// Stand-in for the host's web popup core interface (the plug-in's WebViewPopupCoreImpl implements it).
package com.yymobile.core.webview.popup;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public interface IWebViewPopupCore {
    IWebViewPopupWrapperInterface showWebViewPopupComponent(Activity activity, WebViewPopupParam param);

    void closeWebViewPopupComponent(FragmentActivity activity);
}
