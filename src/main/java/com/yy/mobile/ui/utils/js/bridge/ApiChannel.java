package com.yy.mobile.ui.utils.js.bridge;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.INotification_onPermissionChane_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The object a web page's screen registers with addJavascriptInterface: the page calls
 * invoke(module, method, param, callback) and gets the module's answer back; later answers run the
 * page's callback function on the UI thread. Sign-in, sign-out and notification-permission changes
 * call the page's function of the handler's name, if it has one. As the client of the page's
 * JSBridge, it takes each bridge message {"module", "method", "param", "callback"} as such a call.
 */
public class ApiChannel implements EventCompat, IBridgeClient {
    private static final String TAG = "ApiChannel";

    private final WebView webView;
    private final Map<String, IApiModule> modules = new HashMap<>();
    private EventBinder mApiChannelSniperEventBinder;

    public ApiChannel(WebView webView, IApiModule... apiModules) {
        this.webView = webView;
        for (IApiModule module : apiModules) {
            // Modules are keyed by moduleName(); a later module of the same name replaces the
            // earlier one.
            modules.put(module.moduleName(), module);
        }
        // Bound from the start; release() has to be called to unbind.
        onEventBind();
    }

    /**
     * Called from the page's script; callback names the page's function for the method's answers.
     */
    @JavascriptInterface
    public String invoke(String module, String method, String param, final String callback) {
        MLog.info(TAG, "invoke %s.%s(%s) callback=%s", module, method, param, callback);
        IApiModule apiModule = modules.get(module);
        try {
            if (apiModule != null) {
                // The return value answers the call at once. The lambda is for later answers, and
                // runJs copes with a call from any thread.
                return apiModule.invoke(method, param, jsExpression -> {
                    // Without a callback name, later answers are dropped.
                    if (!TextUtils.isEmpty(callback)) {
                        runJs(callback + "(" + jsExpression + ")");
                    }
                });
            }
            MLog.warn(TAG, "no module %s", module);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        // An unknown module and a thrown exception both answer with code -1.
        return JsonParser.toJson(new ResultData(-1));
    }

    @Override
    public void returnValueFromJavaScript(String messageJson) {
        try {
            JSONObject message = new JSONObject(messageJson);
            // A missing key reads as empty, so a message without a module gets the -1 answer,
            // which is discarded here.
            invoke(message.optString("module"), message.optString("method"), message.optString("param"),
                    message.optString("callback"));
        } catch (JSONException e) {
            MLog.error(TAG, "bad bridge message %s: %s", messageJson, e);
        }
    }

    @Override
    public void jsHandlerNotFound(String callbackId, String handlerName) {
        MLog.warn(TAG, "page has no handler %s for %s", handlerName, callbackId);
    }

    /**
     * The screen calls this when the page goes: stops the events and releases the modules.
     */
    public void release() {
        onEventUnBind();
        for (IApiModule module : modules.values()) {
            module.release();
        }
    }

    @Override
    public void onEventBind() {
        // The binder is made once and reused if the events are bound again.
        if (mApiChannelSniperEventBinder == null) {
            mApiChannelSniperEventBinder = new ApiChannel$$EventBinder();
        }
        mApiChannelSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mApiChannelSniperEventBinder != null) {
            mApiChannelSniperEventBinder.unBindEvent();
        }
    }

    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs args) {
        notifyPage("onLoginSucceed", args);
    }

    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs args) {
        notifyPage("onLogout", args);
    }

    @BusEvent(sync = true)
    public void onNotificationPermissionEvent(INotification_onPermissionChane_EventArgs args) {
        notifyPage("onNotificationPermissionChange", args);
    }

    private void notifyPage(String function, Object event) {
        // The typeof test skips pages without the function. The event arrives as a JSON string in
        // single quotes, which the page has to parse.
        runJs("if(typeof " + function + "=='function')" + function + "('" + JsonParser.toJson(event) + "')");
    }

    private void runJs(final String js) {
        MLog.info(TAG, "run js: %s", js);
        // WebView calls belong on the UI thread, while @JavascriptInterface calls arrive on
        // another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.post(() -> webView.evaluateJavascript(js, null));
        }
    }
}
