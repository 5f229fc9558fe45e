/*
 * A full-screen dialog popup hosts a WebViewFragment as its child fragment. show builds the popup
 * (this class or a caller-chosen PopupComponent), passes only the url in the arguments and adds it
 * to the activity's fragment manager under TAG, the key that close later looks up. The dismiss
 * listener is held in a field rather than the arguments. onCreate binds bus events and onDestroy
 * unbinds them, so the kick-off handler runs only while the popup is alive.
 */
package com.yy.mobile.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.webview.popup.IWebViewPopupDismissListener;
import com.yymobile.core.webview.popup.IWebViewPopupWrapperInterface;
import com.yymobile.core.webview.popup.WebViewPopupParam;

/**
 * A web page in a popup over the activity (the page of WebViewPopupParam); it closes when the
 * account is kicked off, and tells the dismiss listener when it closes.
 */
public class WebViewPopupComponent extends PopupComponent implements IWebViewPopupWrapperInterface, EventCompat {
    private static final String TAG = "WebViewPopupComponent";
    private static final String URL = "url";

    private IWebViewPopupDismissListener mDismissListener;
    private EventBinder mEventBinder;

    /**
     * Shows this class itself; the overload below decides what is returned.
     */
    public static IWebViewPopupWrapperInterface show(Activity activity, WebViewPopupParam param, IWebViewPopupDismissListener dismissListener) {
        return show(activity, null, param, dismissListener);
    }

    /**
     * cls: the popup to show (null: this class); it gets the page's url as its "url" argument.
     * Nothing is shown, and null returned, without a FragmentActivity.
     */
    public static IWebViewPopupWrapperInterface show(Activity activity, Class<? extends PopupComponent> cls,
                                                     WebViewPopupParam param, IWebViewPopupDismissListener dismissListener) {
        // A null activity also fails this check and returns null.
        if (!(activity instanceof FragmentActivity)) {
            MLog.error(TAG, "show: no FragmentActivity");
            return null;
        }
        PopupComponent popup;
        try {
            // cls.newInstance needs a public no-argument constructor; any failure, such as an
            // abstract class, is logged and nothing is shown.
            popup = cls == null ? new WebViewPopupComponent() : cls.newInstance();
        } catch (Exception e) {
            MLog.error(TAG, e);
            return null;
        }
        Bundle args = new Bundle();
        // param must be non-null, since its url is read here.
        args.putString(URL, param.getUrl());
        popup.setArguments(args);
        // A cls that is neither this class nor a subclass never receives the dismiss listener.
        if (popup instanceof WebViewPopupComponent) {
            ((WebViewPopupComponent) popup).mDismissListener = dismissListener;
        }
        popup.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        // A popup that does not implement the interface is still shown, but the caller gets null.
        return popup instanceof IWebViewPopupWrapperInterface ? (IWebViewPopupWrapperInterface) popup : null;
    }

    /**
     * Hides the fragment tagged TAG only if it is a BasePopupComponent; when there is none,
     * nothing happens.
     */
    public static void close(FragmentActivity activity) {
        Fragment popup = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (popup instanceof BasePopupComponent) {
            ((BasePopupComponent) popup).hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, 0);
        onEventBind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart, once the dialog's window exists, so that the window fills
        // the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_popup_component, container, false);
        // After a recreation the child manager restores the WebViewFragment, so a new one is added
        // only when the container is empty; otherwise the popup would hold two pages.
        if (getChildFragmentManager().findFragmentById(R.id.web_view_popup_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.web_view_popup_content, WebViewFragment.newInstance(getArguments().getString(URL)))
                    .commitAllowingStateLoss();
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told after super handles each dismissal of the dialog.
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding comes before super.onDestroy so that no kick-off event reaches a destroyed
        // popup.
        onEventUnBind();
        super.onDestroy();
    }

    @Override
    public void onEventBind() {
        // The binder is made once and reused if binding runs again.
        if (mEventBinder == null) {
            mEventBinder = new WebViewPopupComponent$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    @BusEvent(sync = true)
    public void onKickOff(IAuthClient_onKickOff_EventArgs args) {
        hide();
    }
}
