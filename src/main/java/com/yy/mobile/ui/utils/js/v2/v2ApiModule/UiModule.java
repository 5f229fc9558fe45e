/*
 * Serves the web page's calls to the "ui" JS module by trying handlers in a fixed order until one
 * claims the method name. invoke first checks the two command-manager commands and the quiz-dialog
 * close, then the delegate extension hook, then the annotation-based finder, and finally
 * defaultInvoke. defaultInvoke looks in the plugin core's UI method map and then in the host
 * store's map. The activity, webview-method and web API objects are held weakly and are copied
 * into a reused UiJsParam before each finder call. The constructor registers the module with
 * ICoreManagerBase and release unregisters it, so every constructed instance needs a matching
 * release call.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.content.Context;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsMethodDelegate;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.plugin.main.events.CloseQuizWebDialogEvent;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.home.command.YYCommandManager;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.delegate.UIDelegateExtend;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UiModule implements EventCompat, IApiModule {
    public static final String MODULE_NAME = "ui";

    private static final String TAG = "UiModule";

    /**
     * Weak references keep this module from holding the page's Activity and views alive, so
     * getContext and the param holders can yield null once those objects are collected.
     */
    private WeakReference<Activity> contextHolder = null;
    private WeakReference<IWebviewCommonMethod> mWebviewCommonMethodHolder;
    private WeakReference<IJsSupportWebApi> mIJsSupportWebApiHolder = null;

    private UIDelegate uiDelegate = null;
    /**
     * The finder is scoped to the "ui" module name; release() releases it together with the client
     * registration.
     */
    private JsModuleFinder finder = new JsModuleFinder(MODULE_NAME);
    /**
     * Created on the first call that reaches the finder branch, then reused and refreshed on every
     * later such call.
     */
    private UiJsParam jsApiParam;

    /**
     * The fragment is passed as the IWebviewCommonMethod argument, and the web API is left null so
     * the constructor falls back to the activity.
     */
    public UiModule(Activity context, UIDelegate delegate, WebViewFragment fragment) {
        this(context, null, delegate, fragment);
    }

    public UiModule(Activity context, IJsSupportWebApi iJsSupportWebApi, UIDelegate delegate, IWebviewCommonMethod iWebviewCommonMethod) {
        if (context != null) {
            contextHolder = new WeakReference<>(context);
        }
        if (iWebviewCommonMethod != null) {
            mWebviewCommonMethodHolder = new WeakReference<>(iWebviewCommonMethod);
        }
        uiDelegate = delegate;
        // An explicit web API wins; otherwise the activity is used if it implements
        // IJsSupportWebApi; otherwise the holder stays null.
        if (iJsSupportWebApi != null) {
            mIJsSupportWebApiHolder = new WeakReference<>(iJsSupportWebApi);
        } else if (context instanceof IJsSupportWebApi) {
            mIJsSupportWebApiHolder = new WeakReference<>((IJsSupportWebApi) context);
        }

        // This registration is balanced only by removeClient in release().
        ICoreManagerBase.addClient(this);
    }

    @Override
    public void onEventBind() {

    }

    public void onEventUnBind() {

    }

    /**
     * Replaces the holder outright; because invoke copies the holder into jsApiParam on each
     * finder call, the new value is seen from the next call on.
     */
    public void setIJsSupportWebApi(IJsSupportWebApi iJsSupportWebApi) {
        mIJsSupportWebApiHolder = new WeakReference<>(iJsSupportWebApi);
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public void release() {
        if (contextHolder != null) {
            contextHolder.clear();
        }
        if (mWebviewCommonMethodHolder != null) {
            mWebviewCommonMethodHolder.clear();
        }
        // With the delegate nulled, later invokes skip the extension branch and hand a null
        // delegate to the finder.
        uiDelegate = null;
        ICoreManagerBase.removeClient(this);
        finder.release();
    }

    /**
     * Returns null when no activity was given or it has been collected; that null is passed on to
     * the commands and the default methods.
     */
    private Context getContext() {
        if (contextHolder != null && contextHolder.get() != null) {
            return contextHolder.get();
        }
        return null;
    }

    /**
     * Branches are tried in order and the first match wins, so a name equal to a command's name
     * never reaches the finder or the defaults. The result is "" when the branch that runs
     * produces no value, as for closeQuizWebDialog.
     */
    @Override
    public String invoke(String method, String param, IJSCallback callback) {
        MLog.info(TAG, "invoke() called : method=" + method + " , param=" + param);

        String returnValue = "";

        if (YYCommandManager.INSTANCE.getLoadYYCommand().methodName().equals(method)) {
            returnValue = YYCommandManager.INSTANCE.getLoadYYCommand().invoke(param, callback, getContext());
        } else if (YYCommandManager.INSTANCE.getCloseYYCommand().methodName().equals(method)) {
            returnValue = YYCommandManager.INSTANCE.getCloseYYCommand().invoke(param, callback, getContext());
        } else if ("closeQuizWebDialog".equals(method)) {
            RxBus.getDefault().post(new CloseQuizWebDialogEvent());
        } else if (JsMethodManager.isHasUiMethod(method) && uiDelegate != null && uiDelegate instanceof UIDelegateExtend) {
            // 尝试由子类实现接口.
            returnValue = ((UIDelegateExtend) uiDelegate).invokeFromWebPage(MODULE_NAME, method, param, callback, getContext());
        } else {
            if (jsApiParam == null) {
                jsApiParam = new UiJsParam();
            }
            // All holders are reset on each call, so jsApiParam always carries the current
            // delegate and references.
            if (uiDelegate instanceof JsMethodDelegate) {
                jsApiParam.setJsMethodDelegate((JsMethodDelegate) uiDelegate);
            }
            jsApiParam.setMUiDelegate(uiDelegate);
            jsApiParam.setContextHolder(contextHolder);
            jsApiParam.setMWebviewCommonMethodHolder(mWebviewCommonMethodHolder);
            jsApiParam.setMIJsSupportWebApiHolder(mIJsSupportWebApiHolder);
            returnValue = finder.invoke(method, param, callback, jsApiParam);
            // The finder returns the JsBinders sentinel when no annotated method matches; only
            // then are the default tables tried.
            if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
                returnValue = defaultInvoke(method, param, callback, getContext());
            }
        }

        return returnValue;
    }

    /**
     * JS-API默认实现.
     */
    @SuppressWarnings("unchecked")
    public String defaultInvoke(String method, String param, IJSCallback callback,
                                Context activity) {
        String returnValue = "";

        // 返回SDK的默认实现
        Map<String, IApiMethod> uiMethods = ICoreManagerBase.getCore(IJsMethodPluginCore.class).getUIMethods();
        IApiMethod uiApiMethod = uiMethods.get(method);
        if (uiApiMethod != null) {
            return uiApiMethod.invoke(param, callback, activity);
        }

        // 返回App的默认实现.
        Map<String, IApiMethod> methods = HostStore.INSTANCE.getState().getUiModuleApiMethods();
        IApiMethod apiMethod = methods.get(method);
        if (apiMethod != null) {
            returnValue = apiMethod.invoke(param, callback, activity);
        }

        return returnValue;
    }
}
