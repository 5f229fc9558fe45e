/*
 * Registered through DartsRegister as the IWebViewPopupCore implementation, it keeps no state and
 * hands each show or close call to WebViewPopupComponent's static methods, returning whatever
 * wrapper they give back.
 */
package com.yy.mobile.ui.common.core

import android.app.Activity
import android.support.v4.app.FragmentActivity

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.common.WebViewPopupComponent
import com.yymobile.core.AbstractBaseCore
import com.yymobile.core.webview.popup.IWebViewPopupCore
import com.yymobile.core.webview.popup.IWebViewPopupDismissListener
import com.yymobile.core.webview.popup.IWebViewPopupWrapperInterface
import com.yymobile.core.webview.popup.WebViewPopupParam

@DartsRegister(dependent = IWebViewPopupCore::class)
class WebViewPopupCoreImpl : AbstractBaseCore(), IWebViewPopupCore {
    override fun showWebViewPopupComponent(activity: Activity?, webViewPopupParam: WebViewPopupParam): IWebViewPopupWrapperInterface? {
        // The interface form passes a null dismiss listener to the overload below.
        return showWebViewPopupComponent(activity, webViewPopupParam, null)
    }

    fun showWebViewPopupComponent(activity: Activity?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): IWebViewPopupWrapperInterface? {
        return WebViewPopupComponent.show(activity, webViewPopupParam, dismissListener)
    }

    /**
     * Like the overload above, but it also passes cls, a PopupComponent subclass, through to
     * WebViewPopupComponent.show; neither of these two overloads belongs to the interface.
     */
    fun showWebViewPopupComponent(activity: Activity?, cls: Class<out PopupComponent>?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): IWebViewPopupWrapperInterface? {
        return WebViewPopupComponent.show(activity, cls, webViewPopupParam, dismissListener);
    }

    /**
     * Unlike the show methods, this takes a non-null FragmentActivity.
     */
    override fun closeWebViewPopupComponent(activity: FragmentActivity) {
        WebViewPopupComponent.close(activity);
    }
}
