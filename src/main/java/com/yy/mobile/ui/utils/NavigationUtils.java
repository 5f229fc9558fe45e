/*
 * Turns each page request into an ARouter navigation; the public methods differ only in the route
 * path and the extras they pass. The web-page methods all end in web(), which fills the same set
 * of extras with defaults (feature 1, every flag false, empty title) and hands them to route().
 * route() converts the key/value pairs into a Bundle by each value's runtime type and navigates
 * with it. navTo() routes to any URI. The slide methods start a plain Intent and add a slide
 * animation when started from an activity.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Opens the app's pages. Every page is reached through its ARouter route: the plug-in's own
 * (e.g. /Web/View with "url", /Login/Main, /PersonalCenter/Feed_Back), and the host's, which the
 * host's route tables hold; a route that no table holds goes to the degrade service.
 */
public class NavigationUtils {
    private static final String TAG = "NavigationUtils";
    /** Keys of the web page's extras, as JsSupporttedPopupComponent names them. */
    private static final String WEB_TITLE = "yywebtitle";
    private static final String WEBVIEW_FEATURE = "webviewFeature";
    private static final String DISABLE_REFRESH = "disableRefresh";

    public static void toJSSupportedWebViewByApplication(Context context, String url) {
        // Any context may be passed here; route() navigates from it and falls back to the
        // application context only when it is null.
        web(context, url, "", 1, false, false, false, false, null);
    }

    public static void toJSSupportedWebView(Activity context, String url) {
        web(context, url, "", 1, false, false, false, false, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, String title) {
        web(context, url, title, 1, false, false, false, false, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, boolean fullScreen, boolean disableRefresh) {
        web(context, url, "", 1, fullScreen, disableRefresh, false, false, null);
    }

    public static void toJSSupportedWebViewStateBarBlack(Activity context, String url, Boolean disableRefresh) {
        // Boolean.TRUE.equals treats a null disableRefresh as false instead of failing on
        // unboxing.
        web(context, url, "", 1, false, Boolean.TRUE.equals(disableRefresh), false, true, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, String title, boolean fullScreen, boolean disableRefresh) {
        web(context, url, title, 1, fullScreen, disableRefresh, false, false, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, String title, boolean isTrans, boolean fullScreen, boolean disableRefresh) {
        web(context, url, title, 1, fullScreen, disableRefresh, isTrans, false, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, int feature, boolean fullScreen, boolean disableRefresh) {
        web(context, url, "", feature, fullScreen, disableRefresh, false, false, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, int feature, boolean fullScreen, boolean disableRefresh, String what) {
        web(context, url, "", feature, fullScreen, disableRefresh, false, false, what);
    }

    /** The int form of the flags: 1 is on. */
    public static void toJSSupportedWebView(Activity context, String url, int feature, int fullScreen, int disableRefresh) {
        // Only 1 turns a flag on; 0, 2 or -1 all give false.
        web(context, url, "", feature, fullScreen == 1, disableRefresh == 1, false, false, null);
    }

    private static void web(Context context, String url, String title, int feature, boolean fullScreen,
                            boolean disableRefresh, boolean isTrans, boolean stateBarBlack, String what) {
        // The title always goes in, as an empty string when not given. what is left out when null,
        // since route() skips null values.
        route(context, "/Web/View", "url", url, WEB_TITLE, title, WEBVIEW_FEATURE, feature,
                "fullScreen", fullScreen, DISABLE_REFRESH, disableRefresh, "isTrans", isTrans,
                "stateBarBlack", stateBarBlack, "what", what);
    }

    public static void navTo(Activity context, String uriString) {
        navTo(context, Uri.parse(uriString), null);
    }

    public static void navTo(Activity context, Uri uri) {
        navTo(context, uri, null);
    }

    public static void navTo(Activity context, String uriString, Object others) {
        navTo(context, Uri.parse(uriString), others);
    }

    /** A Bundle given as others goes with the route as its extras. */
    public static void navTo(Activity context, Uri uri, Object others) {
        // Any others that is not a Bundle is ignored, and null is passed as the extras.
        ARouter.getInstance().build(uri).with(others instanceof Bundle ? (Bundle) others : null).navigation(context);
    }

    public static void navToBrower(Context context, String url) {
        slideStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void slideStartActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The animation is set right after the start call, which is when overridePendingTransition
        // takes effect; for a context that is not an activity, slide() does nothing.
        slide(context);
    }

    public static void slideStartActivityForResult(Context from, Intent intent, int requestCode) {
        if (from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
            slide(from);
        } else {
            // Without an activity there is no caller to receive a result, so the intent is just
            // started in a new task and requestCode is dropped.
            slideStartActivity(from, intent);
        }
    }

    private static void slide(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public static void toLogin(Context context, boolean finishable, boolean finishActivityIfLogin) {
        route(context, "/Login/Main", "finishable", finishable, "finishActivityIfLogin", finishActivityIfLogin);
    }

    public static void toLoginFrom(Context context, String from) {
        route(context, "/Login/Main", "from", from);
    }

    public static void toRealNameCertificateWebView(Activity context, long uid) {
        route(context, "/Certify/RealNameAuth", "uid", uid);
    }

    /** logUploadUrl: where the feedback's logs are posted (the default address when null). */
    public static void toFeedBack(String logUploadUrl, Context context) {
        // A null logUploadUrl is not put in the bundle, so the page finds the key absent.
        route(context, "/PersonalCenter/Feed_Back", "log_upload_url", logUploadUrl);
    }

    public static void toBindPhoneNumberActivity(Activity activity) {
        route(activity, "/BindPhone/Main", "needBack", true);
    }

    public static void toBindPhoneNumberNewActivity(Activity activity) {
        // Passes exactly what toBindPhoneNumberActivity passes, so the two open the same page the
        // same way.
        route(activity, "/BindPhone/Main", "needBack", true);
    }

    public static void toBindPhoneNumberWithoutBack(Activity activity) {
        route(activity, "/BindPhone/Main", "needBack", false);
    }

    public static void toMyChatActivity(Activity from, boolean needSticker, long reportType, long reportSource) {
        // reportType and reportSource go as longs and needSticker as a boolean, so the page must
        // read them with the same types.
        route(from, "/Im/MyChat", "needSticker", needSticker, "reportType", reportType, "reportSource", reportSource);
    }

    public static void toMyMessage(Context context) {
        route(context, "/Im/MyMessage");
    }

    public static void toSignInfoActivity(Activity context) {
        route(context, "/Sign/Detail");
    }

    public static void toPersonPage(Context context, long uid) {
        route(context, "/PersonPage/Main", "uid", uid);
    }

    public static void toPersonPage(Context context, long uid, int position) {
        route(context, "/PersonPage/Main", "uid", uid, "position", position);
    }

    public static void toProfile(Context context, long uid) {
        route(context, "/Profile/Main", "uid", uid);
    }

    public static void toProfile(Context context, long uid, int entryType) {
        route(context, "/Profile/Main", "uid", uid, "entryType", entryType);
    }

    public static void toLianMaiFailed(Activity activity) {
        route(activity, "/LianMai/Failed");
    }

    public static void toPlayPreviewVideo(Activity activity, String filepath) {
        route(activity, "/Moment/VideoPreview", "filepath", filepath);
    }

    public static void toShortVideoDisplayActivity(Context context, long uid, String url, float ratio, String imagePath, HashMap<String, Object> in_map) {
        // uid goes as a long, ratio as a float, and in_map, a HashMap, as a Serializable; a null
        // url or imagePath is left out.
        route(context, "/ShortVideo/Display", "uid", uid, "url", url, "ratio", ratio, "imagePath", imagePath, "in_map", in_map);
    }

    public static void toCameraPerviewActivity(Context context) {
        route(context, "/Moment/CameraPreview");
    }

    public static void toCameraPerviewActivity(Context context, String topic, String facemask) {
        route(context, "/Moment/CameraPreview", "topic", topic, "facemask", facemask);
    }

    public static void toMeVideo(Context context, String from) {
        route(context, "/Moment/MeVideo", "from", from);
    }

    /**
     * Navigates the route with the given key/value pairs as extras; null values are left out.
     * Without a context the application's is used.
     */
    private static void route(Context context, String path, Object... extras) {
        Bundle bundle = new Bundle();
        // Extras come as key, value pairs, so the count must be even and each key a String. For
        // example, toPersonPage(ctx, 5L, 2) gives the pairs uid=5 and position=2.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            // The boxed types are tested before Serializable because each of them is Serializable
            // too. Taking them first keeps uid as a long rather than a serialized object, so the
            // page can read it with getLong. A null value matches no branch and is left out, as is
            // any value that is not Serializable.
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        MLog.info(TAG, "navigate %s %s", path, bundle);
        // A null context falls back to the application context, so callers without an activity can
        // still navigate.
        ARouter.getInstance().build(path).with(bundle)
                .navigation(context != null ? context : BasicConfig.getInstance().getAppContext());
    }
}
