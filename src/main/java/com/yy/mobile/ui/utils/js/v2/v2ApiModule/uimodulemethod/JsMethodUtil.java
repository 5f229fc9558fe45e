package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Helpers of the "ui" JS methods: the page's screen, its web API and its dialogs.
 */
public class JsMethodUtil {
    private static DialogLinkManager sDialogLinkManager;
    private static WeakReference<Context> sDialogContext;

    /**
     * Closes the page's screen through its delegate, else the page's activity.
     */
    public static void finishActivity(UiJsParam uiJsParam) {
        // A null param closes nothing.
        if (uiJsParam == null) {
            return;
        }
        UIDelegate delegate = uiJsParam.getMUiDelegate();
        // The delegate takes precedence. The activity is finished only when the delegate is not a
        // UIDelegateEx and the held context is an Activity; otherwise nothing is closed.
        if (delegate instanceof UIDelegateEx) {
            ((UIDelegateEx) delegate).finishActivity();
        } else if (uiJsParam.getContextHolder() != null && uiJsParam.getContextHolder().get() instanceof Activity) {
            ((Activity) uiJsParam.getContextHolder().get()).finish();
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns. From other threads it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static boolean isJsSupportWebApiAvaliabel(UiJsParam uiJsParam) {
        return getJsSupportWebApi(uiJsParam) != null;
    }

    public static IJsSupportWebApi getJsSupportWebApi(UiJsParam uiJsParam) {
        if (uiJsParam == null || uiJsParam.getMIJsSupportWebApiHolder() == null) {
            return null;
        }
        return uiJsParam.getMIJsSupportWebApiHolder().get();
    }

    /**
     * The dialog manager of the context, or of the activity in front when none is given; the last
     * one is kept while its context stays, so a later call without a context reaches its dialog.
     */
    public static synchronized DialogLinkManager getDialogLinkManager(Context context) {
        // If there is no context and no activity in front either, the last kept manager is
        // returned, which may be null.
        if (context == null) {
            context = GlobalActivityManager.INSTANCE.getCurrentActivity();
        }
        // Contexts are compared by identity. A new manager is made only when the context changes
        // or the old one has been collected.
        if (context != null && (sDialogContext == null || sDialogContext.get() != context)) {
            sDialogLinkManager = new DialogLinkManager(context);
            sDialogContext = new WeakReference<>(context);
        }
        return sDialogLinkManager;
    }

    /**
     * Hands the urls to the page as a JSON array in a JS string.
     */
    public static void onCallBackWrap(List<String> urls, IApiModule.IJSCallback callback) {
        // A null callback is ignored.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(urls) + "'");
        }
    }
}
