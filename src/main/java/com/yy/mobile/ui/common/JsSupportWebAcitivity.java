package com.yy.mobile.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.pay.PayComponentDelegation;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onSetPageBackMode_EventArgs;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.plugin.main.events.ISuggestClient_onSendFeedback_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;
import com.yy.mobile.ui.widget.CommTitleUICreator;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.live.gson.RightBtnInfo;

import org.json.JSONObject;

/**
 * The full-screen web page: a title bar (CommonTitleFragment) over a WebViewFragment that loads
 * "url"; it answers the page's IJsSupportWebApi requests. Back goes back in the page's history
 * (or to the layer the page named, see onSetPageBackMode), then closes the screen. A page that
 * fails to load is covered by a status page (status_layout) whose tap loads it again.
 */
@Route(path = "/Web/View", name = "跳转web页")
public class JsSupportWebAcitivity extends BaseActivity implements IJsSupportWebApi, EventCompat {
    private static final String TAG = "JsSupportWebAcitivity";
    /** A fixed title; without it the page's own title is shown. */
    public static final String WEB_TITLE = "yywebtitle";
    /**
     * When the intent has no feature, the value defaults to 1.
     */
    public static final String WEBVIEW_FEATURE = "webviewFeature";
    /**
     * True turns pull-to-refresh off; when absent, the fragment keeps its default.
     */
    public static final String DISABLE_REFRESH = "disableRefresh";
    /** No title bar, and no status bar. */
    public static final String FULL_SCREEN = "fullScreen";
    /**
     * True gives a black status bar and skips the base class's white default.
     */
    public static final String STATE_BAR_BLACK = "stateBarBlack";
    /** A transparent page, showing what is under it. */
    public static final String IS_TRANS = "isTrans";

    /**
     * Injected from the route's extras. It is read only when the web fragment is first created.
     */
    @Autowired(name = "url")
    String url;

    private CommonTitleFragment mTitleFragment;
    private WebViewFragment mWebFragment;
    /**
     * True when no fixed title came, so the page's own title fills the bar.
     */
    private boolean mUsePageTitle;
    /**
     * Both URLs are set only by onSetPageBackMode and stay null until the page sends them.
     * onBackPressed reads them.
     */
    private String mLastLayerUrl;
    private String mRealHomeUrl;
    private EventBinder mEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_js_web_act);
        Intent intent = getIntent();
        String title = intent.getStringExtra(WEB_TITLE);
        mUsePageTitle = TextUtils.isEmpty(title);
        FragmentManager fm = getSupportFragmentManager();
        // Fragments that the manager restored stay where they are.
        mTitleFragment = (CommonTitleFragment) fm.findFragmentByTag("web_title");
        mWebFragment = (WebViewFragment) fm.findFragmentByTag("web_content");
        // Both fragments are added in one transaction, so a restored title fragment means the web
        // fragment was restored too. That is why only the title fragment is checked.
        if (mTitleFragment == null) {
            mTitleFragment = CommonTitleFragment.getInstance();
            // A restored screen keeps the page its fragment restored and does not load url again.
            mWebFragment = WebViewFragment.newInstance(url);
            mWebFragment.setTransparentEnable(intent.getBooleanExtra(IS_TRANS, false));
            fm.beginTransaction().add(R.id.web_title, mTitleFragment, "web_title")
                    .add(R.id.web_content, mWebFragment, "web_content").commitAllowingStateLoss();
        }
        // With no fixed title the bar starts empty, and the page's title arrives later through
        // onReceivedTitle.
        mTitleFragment.setTitleText(mUsePageTitle ? "" : title);
        // Listeners and settings are applied on every creation, because restored fragments come
        // back without them.
        mTitleFragment.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleFragment.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the page's JS function of that name; the button shows only after
                // showNobleRightButtonMore.
                mWebFragment.callPage("onNobleRightButtonMore");
            }
        });
        mWebFragment.setAppearanceCallback(new WebViewFragment.AbsAppearanceCallback(this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A fixed title is never replaced by the page's title.
                if (mUsePageTitle) {
                    mTitleFragment.setTitleText(title);
                }
            }

            @Override
            protected void handleBackAction(Object data) {
                // The page's own back action closes the screen at once, skipping its history.
                finish();
            }
        });
        mWebFragment.setIJsSupportWebApi(this);
        mWebFragment.setWebViewFeature(intent.getIntExtra(WEBVIEW_FEATURE, 1));
        if (intent.getBooleanExtra(DISABLE_REFRESH, false)) {
            mWebFragment.setEnablePullRefresh(false);
        }
        // This hides both the title bar view and the status bar.
        if (intent.getBooleanExtra(FULL_SCREEN, false)) {
            findViewById(R.id.web_title).setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected boolean handleStatusBar() {
        // False leaves the decision to the base class's default.
        if (getIntent().getBooleanExtra(STATE_BAR_BLACK, false)) {
            getWindow().setStatusBarColor(Color.BLACK);
            return true;
        }
        return false;
    }

    /**
     * Retry: the loading page until the page has loaded again.
     */
    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading page covers the failed one, and reload() loads the current URL
                // again.
                showLoading();
                mWebFragment.getWebView().reload();
            }
        };
    }

    /**
     * At the page's real home the screen closes; with a last layer named by the page (and not on
     * it) that layer is loaded; else one step back in the history; else the screen closes.
     */
    @Override
    public void onBackPressed() {
        // Without a web view, back closes the screen as usual.
        WebView webView = mWebFragment != null ? mWebFragment.getWebView() : null;
        if (webView != null) {
            String current = webView.getUrl();
            // At the real home, back closes the screen even when the web view still has history
            // behind it.
            if (!TextUtils.isEmpty(mRealHomeUrl) && mRealHomeUrl.equals(current)) {
                finish();
                return;
            }
            // When the page is already on the last layer, back falls through to the history, so it
            // never keeps reloading the same URL.
            if (!TextUtils.isEmpty(mLastLayerUrl) && !mLastLayerUrl.equals(current)) {
                webView.loadUrl(mLastLayerUrl);
                return;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onEventBind() {
        // The binder is made once and reused on every later bind.
        if (mEventBinder == null) {
            mEventBinder = new JsSupportWebAcitivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    /** The feedback the page sent has gone: the page is done. */
    @BusEvent(sync = true)
    public void onSendFeedback(ISuggestClient_onSendFeedback_EventArgs args) {
        finish();
    }

    /** The password changed and the account was signed out: the page's session is gone. */
    @BusEvent(sync = true)
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs args) {
        finish();
    }

    @BusEvent
    public void onWebCloseButtonState(WebCloseButtonSettingEvent event) {
        // The event's state shows or hides the close button, and only once a title fragment
        // exists.
        if (mTitleFragment != null) {
            mTitleFragment.setCloseBtnState(event.isState() ? View.VISIBLE : View.GONE);
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onSharpInfos(ISharpTabsClient_onSharpInfos_EventArgs args) {
        MLog.info(TAG, "onSharpInfos");
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onSetPageBackMode(ISettingClient_onSetPageBackMode_EventArgs args) {
        MLog.info(TAG, "onSetPageBackMode backMode=%s", args.getBackMode());
        // A null or empty value turns the matching rule in onBackPressed off.
        mLastLayerUrl = args.getLastLayerUrl();
        mRealHomeUrl = args.getRealHomeUrl();
    }

    /**
     * JSON: "hidden" (the whole bar) and "title"; the callback gets the result.
     */
    @Override
    public void setNavigationBar(String jsonData, IApiModule.IJSCallback callback) {
        answer(callback, applyBar(jsonData));
    }

    /**
     * The JSON of a RightBtnInfo; hidden clears the right side. A tap on the button calls back the
     * page with no argument.
     */
    @Override
    public void setNavigationRightButton(String jsonData, final IApiModule.IJSCallback callback) {
        // Without a right container, nothing changes and the callback is never called.
        ViewGroup container = mTitleFragment.getRightContainer();
        if (container == null) {
            return;
        }
        // Old views are removed before parsing, so a hidden button, or JSON that parses to null,
        // leaves the right side empty.
        container.removeAllViews();
        RightBtnInfo info = new Gson().fromJson(jsonData, RightBtnInfo.class);
        if (info != null && !info.hidden) {
            CommTitleUICreator.createTaskRightView(this, info, container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // An empty string, so the page's callback gets no data.
                        callback.invokeCallback("");
                    }
                }
            });
        }
    }

    /**
     * The "more" button; a tap calls the page's function onNobleRightButtonMore.
     */
    @Override
    public void showNobleRightButtonMore() {
        mTitleFragment.setMoreBtnState(View.VISIBLE);
    }

    @Override
    public void hideNobleRightButtonMore() {
        mTitleFragment.setMoreBtnState(View.GONE);
    }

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
        mTitleFragment.setTitleText(title);
    }

    /**
     * JSON: "title" and "backgroundColor" ("#rrggbb"); the callback gets the result.
     */
    @Override
    public void setTitleWithBackground(String str, IApiModule.IJSCallback callback) {
        answer(callback, applyBar(str));
    }

    /**
     * The quick-pay dialog for the page's balance (JSON: balance, balanceTipDialog).
     */
    @Override
    public void onShortCutPayDialog(String str, IApiModule.IJSCallback callback) {
        try {
            JSONObject json = new JSONObject(str);
            // A missing balance counts as 0 and a missing tip flag as false. Bad JSON is only
            // logged.
            PayComponentDelegation.getInstances().showPayDialog(this, json.optInt("balance", 0),
                    json.optBoolean("balanceTipDialog", false));
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * JSON: "backgroundColor" and "titleColor" ("#rrggbb"); the JS method has answered already.
     */
    @Override
    public void setNavigationBarAppearance(String str, IApiModule.IJSCallback callback) {
        applyBar(str);
    }

    /**
     * Applies those of "hidden", "title", "backgroundColor" and "titleColor" that the JSON holds;
     * 0, or -1 for bad JSON.
     */
    private int applyBar(String json) {
        try {
            JSONObject bar = new JSONObject(json);
            // Keys are applied in order: hidden, title, backgroundColor, titleColor. A bad value
            // stops the rest, and earlier keys stay applied. For example, a title "A" with
            // backgroundColor "#zz0000" sets the title and returns -1.
            if (bar.has("hidden")) {
                // This acts on the whole title bar view; false shows it again.
                findViewById(R.id.web_title).setVisibility(bar.getBoolean("hidden") ? View.GONE : View.VISIBLE);
            }
            if (bar.has("title")) {
                mTitleFragment.setTitleText(bar.getString("title"));
            }
            if (bar.has("backgroundColor")) {
                // Color.parseColor takes "#rrggbb", "#aarrggbb" or a few names such as "red".
                // Anything else throws, giving -1.
                mTitleFragment.setBarColor(Color.parseColor(bar.getString("backgroundColor")));
            }
            if (bar.has("titleColor")) {
                mTitleFragment.setTitleColor(Color.parseColor(bar.getString("titleColor")));
            }
            return 0;
        } catch (Exception e) {
            MLog.error(TAG, e);
            return -1;
        }
    }

    private static void answer(IApiModule.IJSCallback callback, int code) {
        if (callback != null) {
            // The JSON is wrapped in single quotes so it reaches the page's callback as a JS
            // string literal.
            callback.invokeCallback("'" + JsonParser.toJson(new ResultData(code)) + "'");
        }
    }
}
