/*
 * Shows a web page as a full-window popup dialog, with a title bar above it; both are child
 * fragments. show() stores the argument bundle, and onCreateView later reads it to set the title,
 * the page URL, the web view feature value and pull-to-refresh. The bundle therefore has to be in
 * place before the view is built. The web fragment reports back through the appearance callback
 * and through this object as its JS web API, so page titles and page starts update the title
 * fragment. The title bar's back button steps back through the page history first and hides the
 * popup when it cannot.
 */
package com.yy.mobile.ui.channeltemplate.template.mobilelive.component;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.gyf.immersionbar.NotchUtils;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.MiscUtils;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class JsSupporttedPopupComponent extends BasePopupComponent implements IJsSupportWebApi {
    /**
     * Keys of the bundle given to show(). Each is read with a default, so a missing key never
     * fails.
     */
    public static final String WEB_URL = "yyweburl";
    public static final String WEB_TITLE = "yywebtitle";
    public static final String USE_PAGE_TITLE = "usepagetitle";
    public static final String WEBVIEW_FEATURE = "webviewFeature";
    public static final String DISABLE_REFRESH = "disableRefresh";
    public static final String IS_BACK_URL_HISTORY = "is_back_url_history";

    /**
     * Starts empty and is replaced in show(). A null argument there leaves an empty bundle, so
     * every read below falls back to its default.
     */
    private Bundle mJsSupporttedWebApiBundle = new Bundle();
    private View mRootView;
    private CommonTitleFragment mTitleFragment;
    /**
     * When true, titles reported by the loaded page replace the one passed in WEB_TITLE.
     */
    private boolean mForceUseTitle = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape gets a fullscreen style and any other orientation gets a translucent one; the
        // choice is made once per creation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStyle(STYLE_NO_TITLE, R.style.fullscreen_micgragment);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.translucent_micgragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_js_web_act, container, false);
        mForceUseTitle = mJsSupporttedWebApiBundle.getBoolean(USE_PAGE_TITLE, true);
        // Child fragments are looked up by tag first, so after recreation the existing child is
        // reused rather than a second one built. Replacing with the same tag keeps one fragment
        // per container.
        mTitleFragment = (CommonTitleFragment) getChildFragmentManager().findFragmentByTag("web_title");
        if (mTitleFragment == null) {
            mTitleFragment = CommonTitleFragment.getInstance();
        }
        mTitleFragment.setTitleText(mJsSupporttedWebApiBundle.getString(WEB_TITLE, ""));
        mTitleFragment.setBackListener(finishActivityListener);
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // that the transaction may be lost.
        getChildFragmentManager().beginTransaction().replace(R.id.web_title, mTitleFragment, "web_title").commitAllowingStateLoss();
        WebViewFragment mFragment = (WebViewFragment) getChildFragmentManager().findFragmentByTag("web_content");
        if (mFragment == null) {
            mFragment = WebViewFragment.newInstance(mJsSupporttedWebApiBundle.getString(WEB_URL));
        }
        // A new callback is made on each view creation and set on the web fragment, whether that
        // fragment was just built or reused.
        mCallback = newAppearanceCallback();
        mFragment.setAppearanceCallback(mCallback);
        mFragment.setIJsSupportWebApi(this);
        mFragment.setWebViewFeature(mJsSupporttedWebApiBundle.getInt(WEBVIEW_FEATURE, 1));
        // Pull-to-refresh is only ever turned off here; with the key absent, the fragment keeps
        // its own setting.
        if (mJsSupporttedWebApiBundle.getBoolean(DISABLE_REFRESH, false)) mFragment.setEnablePullRefresh(false);
        getChildFragmentManager().beginTransaction().replace(R.id.web_content, mFragment, "web_content").commitAllowingStateLoss();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root's left side is padded by the status bar height only when the screen has a
        // notch, the app is fullscreen and the device brand is not the one excluded here.
        if (NotchUtils.hasNotchScreen(view) && !Build.BRAND.equals("HUAWEI") && MiscUtils.isFullScreen()) {
            View root = view.findViewById(R.id.root);
            if (root != null) {
                root.setPadding(ScreenUtil.getStatusBarHeight(), 0, 0, 0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // A transparent background, no dimming and a match-parent layout make the dialog cover the
        // whole window without darkening what lies behind it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void show(FragmentManager fm, Bundle data) {
        super.show(fm, data);
        mJsSupporttedWebApiBundle = data == null ? new Bundle() : data;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The soft keyboard is closed before the popup goes away, here and in hide(), so it is not
        // left open over the host screen.
        ImeUtil.hideIME(getActivity(), mRootView);
        super.onDismiss(dialog);
    }

    @Override
    public void hide() {
        ImeUtil.hideIME(getActivity(), mRootView);
        super.hide();
    }

    private View.OnClickListener finishActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With IS_BACK_URL_HISTORY absent or true, back steps through web history; with it
            // false, back always hides the popup.
            if (mJsSupporttedWebApiBundle.getBoolean(IS_BACK_URL_HISTORY, true)) {
                WebViewFragment webViewFragment = null;
                Object object = getChildFragmentManager().findFragmentByTag("web_content");
                if (object instanceof WebViewFragment) {
                    webViewFragment = (WebViewFragment) object;
                }
                if (webViewFragment != null && webViewFragment.getWebView() != null && webViewFragment.getWebView().canGoBack()) {
                    WebBackForwardList backList = webViewFragment.getWebView().copyBackForwardList();
                    // Goes back only when the current history index is above 2. At index 3 it
                    // steps back to entry 2, while at index 2 or less the popup hides even though
                    // canGoBack() is true.
                    if (backList != null && backList.getCurrentIndex() > 2) {
                        webViewFragment.getWebView().goBack();
                        return;
                    }
                }
            }
            hide();
        }
    };

    private WebViewFragment.AbsAppearanceCallback mCallback;

    /**
     * Made in onCreateView, once getActivity() gives the activity that shows the page.
     */
    private WebViewFragment.AbsAppearanceCallback newAppearanceCallback() {
        return new WebViewFragment.AbsAppearanceCallback(getActivity()) {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Page titles are applied only when USE_PAGE_TITLE allows it, unlike
            // setNavigationBarTitle, which always applies the title.
            if (mTitleFragment != null && mForceUseTitle) mTitleFragment.setTitleText(title);
        }

        @Override
        protected void handleBackAction(Object data) {

        }

        @Override
        public void changeHeight(int height) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            // Every page start re-enables the back button, rebinds it to the history-aware
            // listener and makes it visible, undoing any hideBackBtn() a previous page asked for.
            mTitleFragment.setBackBtnEnableState(true);
            mTitleFragment.setBackListener(finishActivityListener);
            showBackBtn();
            super.onPageStarted(view, url, favIcon);
        }
    };
    }

    @Override
    public void setNavigationBar(String jsonData, IApiModule.IJSCallback callback) {

    }

    @Override
    public void setNavigationRightButton(String jsonData, IApiModule.IJSCallback callback) {

    }

    @Override
    public void showNobleRightButtonMore() {

    }

    @Override
    public void hideNobleRightButtonMore() {

    }

    /**
     * Neither this nor showBackBtn() checks for null, so both rely on onCreateView having set
     * mTitleFragment.
     */
    @Override
    public void hideBackBtn() {
        mTitleFragment.setBackBtnState(View.GONE);
    }

    @Override
    public void showBackBtn() {
        mTitleFragment.setBackBtnState(View.VISIBLE);
    }

    @Override
    public void setNavigationBarTitle(String title) {
        if (mTitleFragment != null) mTitleFragment.setTitleText(title);
    }

    @Override
    public void setTitleWithBackground(String str, IApiModule.IJSCallback callback) {

    }

    @Override
    public void onShortCutPayDialog(String str, IApiModule.IJSCallback callback) {

    }

    @Override
    public void setNavigationBarAppearance(String str, final IApiModule.IJSCallback callback) {

    }
}
