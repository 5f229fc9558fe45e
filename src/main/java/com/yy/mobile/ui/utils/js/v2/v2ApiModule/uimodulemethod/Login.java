/*
 * Opens the login dialog for a page script and reports the outcome later through the script
 * callback. showLoginPage hands the parsed JSON to the UI delegate, then registers a fresh
 * EventObject1 that holds the callback. That object answers success with 1, failure with 2 and
 * cancel with 3, each as a quoted JSON LoginResult. release unregisters the pending listener when
 * the page's lifecycle ends.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.sharpgirl.entity.LoginResult;

import org.json.JSONObject;

public class Login implements JsLifecycleProvider {
    private static final String TAG = "LoginJs";

    /**
     * Holds at most one pending listener. Each showLoginPage call replaces it.
     */
    private EventCompat loginObject;

    @JsMethod(module = "ui", methodName = "showLoginPage")
    public void showLoginPage(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JSON_PARAM) String json) {
        try {
            UIDelegate uiDelegate = null;
            if (uiJsParam != null) {
                uiDelegate = uiJsParam.getMUiDelegate();
            }
            // With no delegate, no dialog is shown. A listener is still registered, so a login
            // started elsewhere would answer this callback.
            if (uiDelegate != null) {
                // A missing or malformed param still shows the dialog and waits for its outcome.
                JSONObject pramObj = new JSONObject();
                try {
                    pramObj = new JSONObject(json);
                } catch (Exception e) {
                    MLog.error(TAG, e);
                }
                uiDelegate.delegateLoginDialog(pramObj);
            }

            //remove之前有就要释放
            CoreManager.removeClient(loginObject);
            loginObject = new EventObject1(callback);
            CoreManager.addClient(loginObject);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

    }

    @Override
    public void release() {
        // The listener is removed here but the field keeps its reference. A later showLoginPage
        // removes it again before replacing it.
        if (loginObject != null) {
            CoreManager.removeClient(loginObject);
        }
    }

    /**
     * Carries one script callback and binds itself through the generated event binder. Each login
     * outcome is turned into a LoginResult.
     */
    static class EventObject1 implements EventCompat {
        private final IApiModule.IJSCallback mCallback;
        EventObject1(IApiModule.IJSCallback callback) {
            mCallback = callback;
        }
        private EventBinder mLogin$EventObject1SniperEventBinder;

        @Override
        public void onEventBind() {
            // The binder is created lazily and reused, so rebinding the same object does not
            // create a second binder.
            if (mLogin$EventObject1SniperEventBinder == null)
                mLogin$EventObject1SniperEventBinder = new Login$EventObject1$$EventBinder();
            mLogin$EventObject1SniperEventBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            if (mLogin$EventObject1SniperEventBinder != null) mLogin$EventObject1SniperEventBinder.unBindEvent();
        }

        @BusEvent
        public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
            long uid = busEventArgs.getUid();

            // Unregisters itself first, so later login events no longer reach this callback.
            CoreManager.removeClient(this);
            LoginResult result = new LoginResult();
            result.result = 1;
            if (mCallback != null) {
                MLog.info(TAG, "onLoginSuccess " + busEventArgs.getUid());
                mCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }
        }
        @BusEvent
        public void onLoginFail(IAuthClient_onLoginFail_EventArgs busEventArgs) {
            String failed = busEventArgs.getErr();
            String thirdLoginType = busEventArgs.getThirdType();
            // Unlike the success and cancel handlers, this leaves the listener registered. A later
            // success or cancel can still reach the same callback.
            LoginResult result = new LoginResult();
            result.result = 2;
            if (mCallback != null) {
                MLog.info(TAG, "onLoginFail");
                mCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }

        }
        @BusEvent
        public void onLoginCancel(IAuthClient_onLoginCancel_EventArgs busEventArgs) {
            // Cancel also ends the wait by unregistering before answering.
            CoreManager.removeClient(this);
            LoginResult result = new LoginResult();
            result.result = 3;
            if (mCallback != null) {
                mCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }
        }
    }
}
