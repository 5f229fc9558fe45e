/*
 * Builds its WebView, refresh layout and JS channel in onCreateView and tears them down in
 * onDestroyView, binding the bus events in between, so mWebView is non-null only from view
 * creation to view destruction; reload, callPage and setWebViewSettings check it for null. Calls
 * that come from the page or the bus are posted to the activity's UI thread through runOnUi and
 * dropped once the fragment has no activity. The WebViewClient callbacks share mLoadFailed and
 * mStatusShown to decide when the status page is shown and hidden. The pull-refresh flag and JS
 * api set before the view exists are kept in fields and applied when it is made.
 */
package com.yy.mobile.ui.sharpgirls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeCountEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeEndEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.IDataStatus;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.utils.js.bridge.JSBridge;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileAct;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webviewutil.WebConfig;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yymobile.core.download.DownLoadFileInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page: loads the url of its arguments into a WebView under pull-to-refresh, and gives the
 * page the JS modules "ui", "data", "device" and "mobileAct" through ApiChannel, registered as the
 * page's JS object JS_INTERFACE_NAME; redirects to WebConfig's black list are dropped. Sign-in and
 * sign-out reload the page; the shake events call the page's functions onShakeStart, onShakeEnd
 * and onShakeCount, if it has them. On a screen with status pages (IDataStatus), a page that fails
 * to load shows "network error" (offline) or "reload", until a load succeeds.
 */
@Route(path = "/Web/Features")
public class WebViewFragment extends BaseLinkFragment implements IWebViewFragmentInterface, IWebviewCommonMethod, EventCompat {
    /**
     * Also the fragment tag given by attachWebDialogToActivity; delegateCloseWebDialog removes the
     * fragment only when its tag equals this, so a page embedded any other way is never removed by
     * it.
     */
    private static final String TAG = "WebViewFragment";
    public static final String JS_INTERFACE_NAME = "YYApiChannel";
    private static final String URL = "url";
    private static final String SUPPORT_CACHE = "isSupportCache";
    private static final String SUPPORT_LANDSCAPE = "isSupportLandscape";
    /**
     * Read only in onCreateView, so setTransparentEnable must be called before the view is made.
     */
    private static final String TRANSPARENT = "isTransparent";

    /**
     * onCreateView loads this field as it stands; when it is null or empty the WebView is left
     * blank.
     */
    @Autowired(name = "url")
    String url;

    private SwipeRefreshLayout mRefreshLayout;
    private WebView mWebView;
    private UiModule mUiModule;
    private ApiChannel mApiChannel;
    private EventBinder mEventBinder;
    /**
     * Kept so a setEnablePullRefresh call made before the view exists is applied when the refresh
     * layout is built.
     */
    private boolean mEnablePullRefresh = true;
    private int mWebViewFeature;
    private boolean mIsMiH5;
    private String mYwSign;
    private AbsAppearanceCallback mAppearanceCallback;
    private IJsSupportWebApi mJsSupportWebApi;
    private OnPageFinishListener mOnPageFinishListener;
    private IWebViewEventListener mWebViewEventListener;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so it describes only the load in
     * progress or the last one finished.
     */
    private boolean mLoadFailed;
    /**
     * True while this fragment has a status page showing, so onPageFinished calls hideStatus only
     * for a page it showed itself.
     */
    private boolean mStatusShown;

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    public static WebViewFragment newInstance(String url, boolean isSupportCache) {
        return newInstance(url, isSupportCache, false);
    }

    public static WebViewFragment newInstance(String url, boolean isSupportCache, boolean isSupportLandscape) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putBoolean(SUPPORT_CACHE, isSupportCache);
        args.putBoolean(SUPPORT_LANDSCAPE, isSupportLandscape);
        return newInstance(args);
    }

    /**
     * The bundle holds "url" and may hold "isSupportCache" and "isSupportLandscape".
     */
    public static WebViewFragment newInstance(Bundle extraParam) {
        WebViewFragment fragment = new WebViewFragment();
        // A null bundle becomes an empty one, so getArguments() is not null for fragments made
        // here; missing keys then read as false, e.g. no cache and an opaque background.
        fragment.setArguments(extraParam != null ? extraParam : new Bundle());
        return fragment;
    }

    /**
     * Shows the page over the whole content of the activity.
     */
    public static void attachWebDialogToActivity(FragmentActivity activity, String url) {
        // commitAllowingStateLoss commits even after the activity has saved its state, in which
        // case the added page may be lost when the activity is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, newInstance(url), TAG).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With no isSupportCache argument, getBoolean gives false and pages load with
        // LOAD_NO_CACHE.
        settings.setCacheMode(getArguments().getBoolean(SUPPORT_CACHE) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        if (getArguments().getBoolean(TRANSPARENT)) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A redirect to a black-listed address is dropped.
                if (WebConfig.getInstance().isInBlackNameList(url)) {
                    MLog.info(TAG, "blocked url: %s", url);
                    // Returning true tells the WebView the url is handled, so it loads nothing;
                    // the false below lets it load the url itself.
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset on every start, so an error from an earlier load does not keep the status
                // page up once this load finishes.
                mLoadFailed = false;
                if (mAppearanceCallback != null) {
                    mAppearanceCallback.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the pull-to-refresh spinner whether the load succeeded or failed.
                mRefreshLayout.setRefreshing(false);
                // The status page is hidden only when this load had no error since it started; a
                // failed load leaves it up until a later one succeeds.
                if (mStatusShown && !mLoadFailed && getActivity() instanceof IDataStatus) {
                    mStatusShown = false;
                    ((IDataStatus) getActivity()).hideStatus();
                }
                if (mOnPageFinishListener != null) {
                    mOnPageFinishListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MLog.info(TAG, "load error %d %s: %s", errorCode, description, failingUrl);
                mLoadFailed = true;
                if (getActivity() instanceof IDataStatus) {
                    mStatusShown = true;
                    IDataStatus status = (IDataStatus) getActivity();
                    // With a network the failure is taken as the page's own, so the reload page is
                    // shown; without one, the network-error page.
                    if (NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                        status.showReload();
                    } else {
                        status.showNetworkErr();
                    }
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mAppearanceCallback != null) {
                    mAppearanceCallback.onReceivedTitle(view, title);
                }
            }
        });
        // The api known now is passed in; a later setIJsSupportWebApi reaches the module through
        // mUiModule.
        mUiModule = new UiModule(activity, mJsSupportWebApi, mUIDelegate, this);
        mApiChannel = new ApiChannel(mWebView, mUiModule, new DataModule(activity),
                DeviceModule.sharedInstance(), MobileAct.sharedInstance());
        // The channel is registered under JS_INTERFACE_NAME, and a JSBridge built on the same
        // channel is registered under the name JSBridge.
        mWebView.addJavascriptInterface(mApiChannel, JS_INTERFACE_NAME);
        mWebView.addJavascriptInterface(new JSBridge(mApiChannel), "JSBridge");

        mRefreshLayout = new SwipeRefreshLayout(activity);
        mRefreshLayout.addView(mWebView);
        // Applies a setEnablePullRefresh made before the view existed.
        mRefreshLayout.setEnabled(mEnablePullRefresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the current page; onPageFinished then stops the spinner.
                mWebView.reload();
            }
        });
        MLog.info(TAG, "load url: %s", url);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return mRefreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bus events are bound only while the view exists, since their handlers act on mWebView.
        onEventBind();
    }

    @Override
    public void onDestroyView() {
        // Unbinds first so no bus event reaches the WebView after it is destroyed; the channel is
        // released before the WebView it was built on.
        onEventUnBind();
        mApiChannel.release();
        mWebView.destroy();
        // Nulled so the later null checks in reload, callPage and the UI delegate skip a destroyed
        // view.
        mWebView = null;
        mUiModule = null;
        super.onDestroyView();
    }

    @Override
    public void onEventBind() {
        // Created once and reused each time the view is rebuilt.
        if (mEventBinder == null) {
            mEventBinder = new WebViewFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    /**
     * Null while the view does not exist.
     */
    public WebView getWebView() {
        return mWebView;
    }

    public void setEnablePullRefresh(boolean enable) {
        mEnablePullRefresh = enable;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * A transparent page shows what is under it; takes effect when the view is made.
     */
    public void setTransparentEnable(boolean enable) {
        // Needs an arguments bundle, which every newInstance call sets; changes only views made
        // after the call.
        getArguments().putBoolean(TRANSPARENT, enable);
    }

    public void setWebViewEventLister(IWebViewEventListener listener) {
        mWebViewEventListener = listener;
    }

    public void setMiWebInfo(boolean isMiH5, String ywSign) {
        mIsMiH5 = isMiH5;
        mYwSign = ywSign;
    }

    public void setAppearanceCallback(AbsAppearanceCallback callback) {
        mAppearanceCallback = callback;
    }

    public void setIJsSupportWebApi(IJsSupportWebApi api) {
        mJsSupportWebApi = api;
        // mUiModule exists only while the view does; otherwise the field is used when the view is
        // made.
        if (mUiModule != null) {
            mUiModule.setIJsSupportWebApi(api);
        }
    }

    public void setWebViewFeature(int feature) {
        mWebViewFeature = feature;
    }

    public void setOnPageFinishListener(OnPageFinishListener listener) {
        mOnPageFinishListener = listener;
    }

    @BusEvent(sync = true)
    public void onLoginFail(IAuthClient_onLoginFail_EventArgs args) {
        MLog.info(TAG, "onLoginFail");
    }

    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs args) {
        // Sign-in and sign-out reload the page so it shows the new account state; with no view
        // this does nothing.
        reload();
    }

    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs args) {
        reload();
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onShakeStartEvent(IShakeClient_onShakeStartEvent_EventArgs args) {
        callPage("onShakeStart");
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onShakeEndEvent(IShakeClient_onShakeEndEvent_EventArgs args) {
        callPage("onShakeEnd");
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onShakeCountEvent(IShakeClient_onShakeCountEvent_EventArgs args) {
        callPage("onShakeCount");
    }

    private void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Calls the page's function of that name, if it has one.
     */
    public void callPage(final String function) {
        // evaluateJavascript needs the UI thread and the bus may call from another one, so the
        // call is posted; mWebView is checked when it runs because the view may be destroyed in
        // between.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    // E.g. callPage("onShakeStart") runs if(typeof
                    // onShakeStart=='function')onShakeStart(), so a page without the function gets
                    // no script error.
                    mWebView.evaluateJavascript("if(typeof " + function + "=='function')" + function + "()", null);
                }
            }
        });
    }

    private void runOnUi(Runnable r) {
        Activity activity = getActivity();
        // With no activity, e.g. after the fragment is detached, the runnable is dropped without
        // running.
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    /**
     * What the page's "ui" methods ask of this screen part: sign-in dialog, pull-to-refresh,
     * closing the screen (through the appearance callback's back action when there is one).
     */
    private final UIDelegateEx mUIDelegate = new UIDelegateEx() {
        @Override
        public void delegateProgress(JSONObject object) {
        }

        @Override
        public void delegateLoginDialog(JSONObject object) {
            // The sign-in dialog is shown on the activity through the BaseActivityApi found in
            // CoreApiManager.
            CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog(getActivity());
        }

        @Override
        public void delegateToast(JSONObject object) {
        }

        @Override
        public void delegateSetWebHeight(JSONObject object) {
        }

        @Override
        public void delegatePlayAnim(JSONObject object) {
            MLog.info(TAG, "delegatePlayAnim %s", object);
        }

        @Override
        public void delegateDownLoadFile(DownLoadFileInfo downloadFileInfo) {
        }

        @Override
        public void delegateRefreshEable(final Boolean canRefresh) {
            // Posted to the UI thread because it changes the refresh layout.
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    setEnablePullRefresh(canRefresh);
                }
            });
        }

        /**
         * A page laid over an activity by attachWebDialogToActivity closes by leaving it.
         */
        @Override
        public void delegateCloseWebDialog() {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    // Only a page added by attachWebDialogToActivity carries TAG; the manager
                    // check skips a fragment already detached.
                    if (TAG.equals(getTag()) && getFragmentManager() != null) {
                        getFragmentManager().beginTransaction().remove(WebViewFragment.this).commitAllowingStateLoss();
                    }
                }
            });
        }

        /**
         * The web-dialog methods: showCommonWebDialogStyle shows the page in the dialog style, the
         * dismiss ones close the web dialog.
         */
        @Override
        public String invokeFromWebPage(String module, String method, String param, IApiModule.IJSCallback callback, Context context) {
            ResultData resultData = new ResultData();
            // Every method other than showCommonWebDialogStyle closes the web dialog; the module
            // name is not checked.
            if ("showCommonWebDialogStyle".equals(method)) {
                try {
                    // An empty param parses as {}; bad JSON leaves the style unset and returns
                    // code -1.
                    setWebViewSettings(new JSONObject(TextUtils.isEmpty(param) ? "{}" : param));
                } catch (JSONException e) {
                    resultData.code = -1;
                }
            } else {
                delegateCloseWebDialog();
            }
            String result = JsonParser.toJson(resultData);
            if (callback != null) {
                // The JSON is wrapped in single quotes so the callback receives it as a JS string
                // literal.
                callback.invokeCallback("'" + result + "'");
            }
            return result;
        }

        /**
         * The dialog style: the page's transparent parts let the screen below show.
         */
        @Override
        public void setWebViewSettings(JSONObject object) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        // Only the background changes; nothing in the JSON object is read.
                        mWebView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            });
        }

        @Override
        public void finishActivity() {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    // An appearance callback takes precedence, so its screen decides how to close;
                    // otherwise the activity is finished.
                    if (mAppearanceCallback != null) {
                        mAppearanceCallback.handleBackAction(null);
                    } else if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    };

    public interface OnPageFinishListener {
        void onPageFinished(WebView view, String url);
    }

    /**
     * How the screen showing the page follows it: title, page start (which hides the keyboard
     * that the last page left open), height, and the page's request to go back (close).
     */
    public static abstract class AbsAppearanceCallback {
        /**
         * Needed by onPageStarted to hide the keyboard.
         */
        private final Activity mActivity;

        /**
         * activity: the screen that shows the page.
         */
        public AbsAppearanceCallback(Activity activity) {
            mActivity = activity;
        }

        public void onReceivedTitle(WebView view, String title) {
        }

        /**
         * finishActivity calls this with null when the page asks to close.
         */
        protected abstract void handleBackAction(Object data);

        public void changeHeight(int height) {
        }

        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            // A subclass that overrides this without calling super keeps the keyboard open on page
            // start.
            ImeUtil.hideIME(mActivity, view);
        }
    }
}
