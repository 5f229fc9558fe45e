/*
 * Routes JS calls for the "ui" module to Java method objects. inject creates the object cache and
 * the table of accepted names, and contains checks a name against that table. invoke reads a
 * Context out of the JsApiParam and walks a chain of exact string comparisons to one branch. That
 * branch builds or reuses the method object and passes it the subset of arg, Context, UiJsParam
 * and callback it takes. release lets cached objects that implement JsLifecycleProvider free what
 * they hold; inject must run before invoke, and the name table and the branch chain have to stay
 * in step.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The binder of the "ui" JS module, in the shape of data$$Binder: one entry per @JsMethod(module = "ui"),
 * its arguments bound by their @Param type; each method object is made on first use and cached by class name.
 */
public class ui$$Binder implements JsBinder {

    /**
     * Method objects keyed by fully qualified class name, so every JS name served by one class
     * shares one instance per binder. For example, channelid, channeltoken and channeltype share a
     * single PlatformWebInterface, and four names share a LiveUi. The map stays null until inject
     * runs.
     */
    private Map<String , Object> objects;
    /**
     * Names that contains reports as supported; they are matched with equals, so case counts.
     */
    private List<String> methods;

    /**
     * Builds each collection once and empties it on every call, so a second inject discards all
     * cached method objects and the next invoke creates new ones. The fifty-two names are then
     * added again.
     */
    @Override
    public void inject() {
        if(objects == null)
            objects = new ConcurrentHashMap<>();
        // Clearing only drops the cached objects; release is the method that calls their
        // JsLifecycleProvider release.
        objects.clear();
        if(methods == null)
            methods = new CopyOnWriteArrayList<>();
        methods.clear();
        // The order matches the invoke branches. A new JS method needs both a name here and a
        // branch in invoke, or contains and invoke will disagree about it.
        methods.add("channelid");
        methods.add("channeltoken");
        methods.add("channeltype");
        methods.add("toast");
        methods.add("launchLivePlugin");
        // YYAnchorCreditPay and MiWebUri start with capitals, so a page calling yyAnchorCreditPay
        // matches neither here nor in invoke.
        methods.add("YYAnchorCreditPay");
        methods.add("enableGoBackAndCloseModal");
        methods.add("isParentMode");
        methods.add("showParentsModeDialog");
        methods.add("showLoginPage");
        methods.add("mitoken");
        methods.add("miuid");
        methods.add("MiWebUri");
        methods.add("onCloseTaskWebDialog");
        methods.add("onExchangeSuccessToast");
        methods.add("onGetBackPasswordResult");
        // The JS name can differ from the class that serves it: hideNobleRightButton is handled by
        // OnHideNobleRightButton, and setNavigationBarTitle by OnSetNavigationBarTitle.
        methods.add("hideNobleRightButton");
        methods.add("onModifyPasswordResult");
        methods.add("onOrderStatusChange");
        methods.add("onOutputPageLog");
        methods.add("onRefreshTaskSystem");
        methods.add("setNavigationBarTitle");
        methods.add("onShortCutPayDialog");
        methods.add("showNobleRightButton");
        methods.add("onStartUpYearPk");
        // The ys_ names keep their underscore, and both contains and invoke compare the full text,
        // prefix included.
        methods.add("ys_channelChange");
        methods.add("ys_closeTopWebView");
        methods.add("ys_showTopWebView");
        methods.add("openActWindow");
        methods.add("openCameraOrAlbum");
        methods.add("openCameraOrAlbumCommon");
        methods.add("openCameraOrAlbumForUrl");
        methods.add("openNotificationPermission");
        methods.add("openOkCancelDialog");
        methods.add("openSettings");
        methods.add("payByAli");
        methods.add("payByWX");
        methods.add("pkCloseRight");
        methods.add("playAnimation");
        methods.add("popViewController");
        methods.add("previewPhoto");
        methods.add("queryDailyCommission");
        methods.add("queryYbHistory");
        methods.add("screenWidthHeight");
        methods.add("setLayout");
        methods.add("setLayoutPX");
        methods.add("setLiveRoomTip");
        methods.add("setNavigationBar");
        methods.add("setNavigationBarAppearance");
        methods.add("setNavigationRightButton");
        methods.add("setPageBackMode");
        methods.add("setPullRefreshEnable");
    }

    /**
     * Returns null for a null methodName and the error text for a name with no branch. Otherwise
     * it returns the called method's result, which may also be null. It requires inject first,
     * because objects is null until then.
     */
    @Override
    public String invoke(String methodName, String arg, IApiModule.IJSCallback callback, JsApiParam value) {
        String result = null;
        if(methodName == null)
            return null;
        // The Context is read once per call, even for methods that take none. It stays null when
        // value or its holder is null, so branches such as launchLivePlugin or payByAli can
        // receive a null Context.
        Context mContext=null;
        // The cast to Context throws ClassCastException if the holder yields some other type.
        if(value != null && value.getContextHolder() != null)
            mContext=(Context) value.getContextHolder().get();
        if("channelid".equals( methodName ) ){
            // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent channelid and
            // channeltoken calls still create a single PlatformWebInterface. The key text must be
            // identical in every branch of the same class.
            result = ((PlatformWebInterface)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", k -> new PlatformWebInterface())).channelid(callback );
        }else if("channeltoken".equals( methodName ) ){
            result = ((PlatformWebInterface)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", k -> new PlatformWebInterface())).channeltoken(callback );
        }else if("channeltype".equals( methodName ) ){
            result = ((PlatformWebInterface)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", k -> new PlatformWebInterface())).channeltype(callback );
        }else if("toast".equals( methodName ) ){
            // JsToast gets the raw arg string and the callback, and its result is returned as is.
            result = ((JsToast)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast", k -> new JsToast())).invoke(arg, callback );
        }else if("launchLivePlugin".equals( methodName ) ){
            // LaunchLivePlugin receives arg, then the Context, then the callback; that Context is
            // the one read above and may be null.
            result = ((LaunchLivePlugin)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin", k -> new LaunchLivePlugin())).invoke(arg, mContext, callback );
        }else if("YYAnchorCreditPay".equals( methodName ) ){
            // Four names reach the same LiveUi and each passes arg and callback.
            // showParentsModeDialog also adds the Context, as its last argument.
            result = ((LiveUi)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", k -> new LiveUi())).yyAnchorCreditPay(arg, callback );
        }else if("enableGoBackAndCloseModal".equals( methodName ) ){
            result = ((LiveUi)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", k -> new LiveUi())).enableGoBackAndCloseModal(arg, callback );
        }else if("isParentMode".equals( methodName ) ){
            result = ((LiveUi)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", k -> new LiveUi())).isParentMode(arg, callback );
        }else if("showParentsModeDialog".equals( methodName ) ){
            result = ((LiveUi)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", k -> new LiveUi())).showParentsModeDialog(arg, callback, mContext );
        }else if("showLoginPage".equals( methodName ) ){
            ((Login)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login", k -> new Login())).showLoginPage(callback, (UiJsParam) value, arg );
        }else if("mitoken".equals( methodName ) ){
            // The showLoginPage branch above assigns nothing to result, so that call always
            // returns null whatever Login does. mitoken and miuid pass only the callback.
            result = ((MiToken)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken", k -> new MiToken())).invoke(callback );
        }else if("miuid".equals( methodName ) ){
            result = ((MiUid)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid", k -> new MiUid())).invoke(callback );
        }else if("MiWebUri".equals( methodName ) ){
            // MiWebUri is both the JS name and the class name, capital M included.
            result = ((MiWebUri)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri", k -> new MiWebUri())).invoke(arg, mContext, callback );
        }else if("onCloseTaskWebDialog".equals( methodName ) ){
            result = ((OnCloseTaskWebDialog)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog", k -> new OnCloseTaskWebDialog())).invoke(callback );
        }else if("onExchangeSuccessToast".equals( methodName ) ){
            result = ((OnExchangeSuccessToast)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast", k -> new OnExchangeSuccessToast())).invoke(callback );
        }else if("onGetBackPasswordResult".equals( methodName ) ){
            // (UiJsParam) value throws ClassCastException when value is some other JsApiParam
            // subtype, while a null value passes the cast and arrives as null. Every branch with
            // this cast therefore needs the caller to supply a UiJsParam or null.
            result = ((OnGetBackPasswordResult)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult", k -> new OnGetBackPasswordResult())).invoke(arg, (UiJsParam) value, callback );
        }else if("hideNobleRightButton".equals( methodName ) ){
            // hideNobleRightButton and showNobleRightButton get no arg, only the cast UiJsParam
            // and the callback.
            result = ((OnHideNobleRightButton)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton", k -> new OnHideNobleRightButton())).invoke((UiJsParam) value, callback );
        }else if("onModifyPasswordResult".equals( methodName ) ){
            result = ((OnModifyPasswordResult)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult", k -> new OnModifyPasswordResult())).invoke(arg, (UiJsParam) value, callback );
        }else if("onOrderStatusChange".equals( methodName ) ){
            result = ((OnOrderStatusChange)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange", k -> new OnOrderStatusChange())).invoke(arg, callback );
        }else if("onOutputPageLog".equals( methodName ) ){
            result = ((OnOutputPageLog)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog", k -> new OnOutputPageLog())).invoke(arg, callback );
        }else if("onRefreshTaskSystem".equals( methodName ) ){
            result = ((OnRefreshTaskSystem)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem", k -> new OnRefreshTaskSystem())).invoke(arg, callback );
        }else if("setNavigationBarTitle".equals( methodName ) ){
            result = ((OnSetNavigationBarTitle)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle", k -> new OnSetNavigationBarTitle())).invoke(arg, (UiJsParam) value, callback );
        }else if("onShortCutPayDialog".equals( methodName ) ){
            // OnShortCutPayDialog takes four arguments in the order arg, Context, UiJsParam,
            // callback. popViewController, queryYbHistory and the two navigation branches near the
            // end use the same order.
            result = ((OnShortCutPayDialog)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog", k -> new OnShortCutPayDialog())).invoke(arg, mContext, (UiJsParam) value, callback );
        }else if("showNobleRightButton".equals( methodName ) ){
            result = ((OnShowNobleRightButton)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton", k -> new OnShowNobleRightButton())).invoke((UiJsParam) value, callback );
        }else if("onStartUpYearPk".equals( methodName ) ){
            // onStartUpYearPk is given arg alone; the callback is not handed to it.
            result = ((OnStartUpYearPk)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk", k -> new OnStartUpYearPk())).invoke(arg );
        }else if("ys_channelChange".equals( methodName ) ){
            result = ((OnYsChannelChange)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange", k -> new OnYsChannelChange())).invoke(arg, callback );
        }else if("ys_closeTopWebView".equals( methodName ) ){
            result = ((OnYsCloseTopWebView)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView", k -> new OnYsCloseTopWebView())).invoke(callback );
        }else if("ys_showTopWebView".equals( methodName ) ){
            result = ((OnYsShowTopWebView)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView", k -> new OnYsShowTopWebView())).invoke(callback );
        }else if("openActWindow".equals( methodName ) ){
            result = ((OpenActWindow)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow", k -> new OpenActWindow())).invoke(arg, callback );
        }else if("openCameraOrAlbum".equals( methodName ) ){
            // This branch calls a method named after the JS method instead of invoke.
            result = ((OpenCameraOrAlbum)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum", k -> new OpenCameraOrAlbum())).openCameraOrAlbum(arg, mContext, callback );
        }else if("openCameraOrAlbumCommon".equals( methodName ) ){
            result = ((OpenCameraOrAlbumCommon)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon", k -> new OpenCameraOrAlbumCommon())).invoke(arg, mContext, callback );
        }else if("openCameraOrAlbumForUrl".equals( methodName ) ){
            // This is the only branch that wraps the return value in String.valueOf, so this
            // method's return need not be a String. The other branches return a String directly.
            result = String.valueOf(((OpenCameraOrAlbumForUrl)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl", k -> new OpenCameraOrAlbumForUrl())).openCameraOrAlbumForUrl(callback, mContext ));
        }else if("openNotificationPermission".equals( methodName ) ){
            result = ((OpenNotificationPermission)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission", k -> new OpenNotificationPermission())).invoke(arg, callback );
        }else if("openOkCancelDialog".equals( methodName ) ){
            result = ((OpenOkCancelDialog)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog", k -> new OpenOkCancelDialog())).invoke(arg, callback );
        }else if("openSettings".equals( methodName ) ){
            // openSettings takes only the Context and the callback; arg is not passed.
            result = ((OpenSettings)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings", k -> new OpenSettings())).invoke(mContext, callback );
        }else if("payByAli".equals( methodName ) ){
            // payByAli and payByWX each have their own cached object, and both are called with
            // arg, Context and callback.
            result = ((PayByAli)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli", k -> new PayByAli())).invoke(arg, mContext, callback );
        }else if("payByWX".equals( methodName ) ){
            result = ((PayByWX)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX", k -> new PayByWX())).invoke(arg, mContext, callback );
        }else if("pkCloseRight".equals( methodName ) ){
            result = ((PkCloseRight)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight", k -> new PkCloseRight())).invoke(callback );
        }else if("playAnimation".equals( methodName ) ){
            result = ((PlayAnimation)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation", k -> new PlayAnimation())).invoke(arg, (UiJsParam) value, callback );
        }else if("popViewController".equals( methodName ) ){
            result = ((PopViewController)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController", k -> new PopViewController())).invoke(arg, mContext, (UiJsParam) value, callback );
        }else if("previewPhoto".equals( methodName ) ){
            result = ((PreviewPhoto)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto", k -> new PreviewPhoto())).invoke(arg, mContext, callback );
        }else if("queryDailyCommission".equals( methodName ) ){
            result = ((QueryDailyCommission)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission", k -> new QueryDailyCommission())).invoke(arg, mContext, callback );
        }else if("queryYbHistory".equals( methodName ) ){
            result = ((QueryYbHistory)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory", k -> new QueryYbHistory())).invoke(arg, mContext, (UiJsParam) value, callback );
        }else if("screenWidthHeight".equals( methodName ) ){
            // screenWidthHeight receives no arg, only the Context, the UiJsParam and the callback.
            result = ((ScreenWidthHeight)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight", k -> new ScreenWidthHeight())).invoke(mContext, (UiJsParam) value, callback );
        }else if("setLayout".equals( methodName ) ){
            result = ((SetLayout)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout", k -> new SetLayout())).invoke(arg, callback );
        }else if("setLayoutPX".equals( methodName ) ){
            result = ((SetLayoutPX)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX", k -> new SetLayoutPX())).invoke(arg, callback );
        }else if("setLiveRoomTip".equals( methodName ) ){
            // Like onStartUpYearPk, setLiveRoomTip is given arg alone with no callback.
            result = ((SetLiveRoomTip)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip", k -> new SetLiveRoomTip())).invoke(arg );
        }else if("setNavigationBar".equals( methodName ) ){
            result = ((SetNavigationBar)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar", k -> new SetNavigationBar())).invoke(arg, (UiJsParam) value, callback );
        }else if("setNavigationBarAppearance".equals( methodName ) ){
            result = ((SetNavigationBarAppearance)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance", k -> new SetNavigationBarAppearance())).invoke(arg, mContext, (UiJsParam) value, callback );
        }else if("setNavigationRightButton".equals( methodName ) ){
            result = ((SetNavigationRightButton)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton", k -> new SetNavigationRightButton())).invoke(arg, mContext, (UiJsParam) value, callback );
        }else if("setPageBackMode".equals( methodName ) ){
            result = ((SetPageBackMode)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode", k -> new SetPageBackMode())).invoke(arg, callback );
        }else if("setPullRefreshEnable".equals( methodName ) ){
            // This is the last branch; any other non-null name falls through to the error text
            // below.
            result = ((SetPullRefreshEnable)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable", k -> new SetPullRefreshEnable())).invoke(arg, (UiJsParam) value, callback );
        }else{
            // Returning fixed text instead of null lets a caller tell an unknown name from a
            // method that returned null. A null methodName never reaches this point.
            return "error:not match the method";
        }

        return result;
    }

    /**
     * Calls release on each cached object that implements JsLifecycleProvider and skips the rest.
     * Entries stay in the map, and before the first inject the null check makes this do nothing.
     */
    @Override
    public void release() {
        if(objects != null && objects.values() != null){
            for(Object ob : objects.values()){
                if(ob != null && ob instanceof JsLifecycleProvider)
                    ((JsLifecycleProvider)ob).release();
            }
        }
    }

    /**
     * Checks the name list filled by inject, not the branch chain. Before the first inject, or for
     * a null name, it returns false.
     */
    @Override
    public boolean contains(String methodName) {
        if(methods != null)
            return methods.contains(methodName);
        else {
            return false;
        }
    }

    /**
     * The fixed module name for this binder; the method names above are looked up only within it.
     */
    @Override
    public String getModuleName() {
        return "ui";
    }
}
