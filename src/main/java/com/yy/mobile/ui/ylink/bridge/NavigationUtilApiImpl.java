/*
 * Backs the bridge's navigation API with the host app's NavigationUtils, and most methods forward
 * their arguments unchanged. A few do more: the bind-phone entry picks a screen and then records a
 * flag on the live plugin core, the pure video player is reached through an ARouter path, and the
 * main-screen entries build their own intents to the main activity class held in HostStore. The
 * tab entries then go through this class's slideStartActivity, while toMain starts its intent
 * directly with no transition.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;

import java.util.HashMap;

/**
 * @see NavigationUtils
 */
@SuppressLint("AwfulNavigation")
public class NavigationUtilApiImpl extends NavigationUtilApi {
    private static final String TAG = "NavigationUtilApiImpl";

    @Override
    public void slideStartActivity(final Context context, Intent intent) {
        // Every slide-style start made by this class, including the main-tab entries below, ends
        // up here.
        NavigationUtils.slideStartActivity(context, intent);
    }

    @Override
    public void slideStartActivityForResult(Context from, Intent intent, int requestCode) {
        NavigationUtils.slideStartActivityForResult(from, intent, requestCode);
    }

    @Override public void navToBrower(Context context, String url) {
        NavigationUtils.navToBrower(context, url);
    }

    @Override public void navTo(Activity context, String uriString) {
        NavigationUtils.navTo(context, uriString);
    }

    @Override public void navTo(Activity context, Uri uri) {
        NavigationUtils.navTo(context, uri);
    }

    /**
     * The others object is passed on untouched; NavigationUtils.navTo decides what it means.
     */
    @Override public void navTo(Activity context, String uriString, Object others) {
        NavigationUtils.navTo(context, uriString, others);
    }

    @Override public void navTo(Activity context, Uri uri, Object others) {
        NavigationUtils.navTo(context, uri, others);
    }

    @Override
    public void toJSSupportedWebView(Activity context, String url) {
        // Each toJSSupportedWebView overload maps to the NavigationUtils overload with the same
        // parameters, and none of them adds defaults here.
        NavigationUtils.toJSSupportedWebView(context, url);
    }

    @Override public void toJSSupportedWebView(Activity context, String url, String title) {
        NavigationUtils.toJSSupportedWebView(context, url, title);
    }

    @Override
    public void toJSSupportedWebView(Activity context, String url, boolean fullScreen, boolean disableRefresh) {
        NavigationUtils.toJSSupportedWebView(context, url, fullScreen, disableRefresh);
    }

    @Override
    public void toJSSupportedWebViewStateBarBlack(Activity context, String url, Boolean disableRefresh) {
        NavigationUtils.toJSSupportedWebViewStateBarBlack(context, url, disableRefresh);
    }

    @Override public void toJSSupportedWebView(Activity context, String url, String title, boolean fullScreen, boolean disableRefresh) {
        NavigationUtils.toJSSupportedWebView(context, url, title, fullScreen, disableRefresh);
    }

    @Override public void toJSSupportedWebView(Activity context, String url, String title, boolean isTrans, boolean fullScreen, boolean disableRefresh) {
        NavigationUtils.toJSSupportedWebView(context, url, title, isTrans, fullScreen, disableRefresh);
    }

    @Override
    public void toJSSupportedWebView(Activity context, String url, int feature, boolean fullScreen, boolean disableRefresh) {
        NavigationUtils.toJSSupportedWebView(context, url, feature, fullScreen, disableRefresh);
    }

    @Override
    public void toJSSupportedWebView(Activity context, String url, int feature, boolean fullScreen, boolean disableRefresh, String what) {
        NavigationUtils.toJSSupportedWebView(context, url, feature, fullScreen, disableRefresh, what);
    }

    @Override public void toBindPhoneNumberActivity(Activity activity, boolean needBack) {
        // When needBack is true, the new bind-phone activity opens; when it is false, the variant
        // without back opens, the same screen BindPhoneApiImpl uses.
        if (needBack) {
            NavigationUtils.toBindPhoneNumberNewActivity(activity);
        } else {
            NavigationUtils.toBindPhoneNumberWithoutBack(activity);
        }
        // After navigation, needBack is stored as the from-feedback flag, but only when the live
        // plugin core is registered; otherwise the flag keeps its old value.
        if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
            ICoreManagerBase.getCore(ILivePluginCore.class).setFromFeedBack(needBack);
        }
    }

    @Override
    public void toLoginFrom(Context act, String from) {
        NavigationUtils.toLoginFrom(act, from);
    }

    @Override
    public void toSignDetail(Activity context) {
        NavigationUtils.toSignInfoActivity(context);
    }

    @Override
    public void toAnchorInfo(Context context, long anchorId) {
        // Opens the person page for the anchor, whereas toProfile below leads to the profile
        // screen instead.
        NavigationUtils.toPersonPage(context, anchorId);
    }

    @Override
    public void toAnchorInfo(Context context, long anchorId, int position) {
        // position is forwarded to the person page alongside the anchor id.
        NavigationUtils.toPersonPage(context, anchorId, position);
    }

    @Override
    public void toLianMaiFailed(Activity activity) {
        NavigationUtils.toLianMaiFailed(activity);
    }

    @Override public void toLogin(Context activity, boolean finishable, boolean finishActivityIfLogin) {
        // LoginApiImpl makes the same call with fixed true and false, but here the caller chooses
        // both flags.
        NavigationUtils.toLogin(activity, finishable, finishActivityIfLogin);
    }

    @Override
    public void toPlayPreviewVideo(Activity activity, String filepath) {
        NavigationUtils.toPlayPreviewVideo(activity, filepath);
    }

    @Deprecated
    @Override
    public void toPurePlayVideo(Activity activity, String videoUrl) {
        // Goes by router path rather than through NavigationUtils, passing the URL as the
        // moment_video_url extra and navigating from the given activity.
        ARouter.getInstance().build("/Moment/VideoPlay")
                .withString("moment_video_url", videoUrl)
                .navigation(activity);
    }

    @Override
    public void toShortVideoDisplayActivity(Context context, long uid, String url, float ratio, String imagePath, HashMap<String, Object> in_map) {
        NavigationUtils.toShortVideoDisplayActivity(context, uid, url, ratio, imagePath, in_map);
    }

    @Override
    public void toProfile(Context context, long uid, int entryType) {
        NavigationUtils.toProfile(context, uid, entryType);
    }

    @Override
    public void toMain(Context context) {
        // The main activity class is read from the current HostStore state on each call.
        Intent intent = new Intent(context, HostStore.INSTANCE.getState().getMainActivityClass());
        // Together these flags reuse an existing main screen: CLEAR_TOP removes activities stacked
        // above it, and SINGLE_TOP delivers the intent to that instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // overridePendingTransition only exists on Activity; a plain Context opens the screen in a
        // task of its own, with the default animation.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void toMainTab(Context context, String tabId) {
        Intent intent = new Intent(context, HostStore.INSTANCE.getState().getMainActivityClass());
        // Same flags as toMain, plus the tab id as the MAIN_TAB_ID extra; no NEW_TASK flag is
        // added here before the intent goes to slideStartActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_TAB_ID", tabId);
        slideStartActivity(context, intent);
    }

    @Override
    public void toMainTab(Context context, int baseTabId) {
        Intent intent = new Intent(context, HostStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Integer variant of the tab entry, using the MAIN_TAB_INDEX extra, so the receiver reads
        // a different key than for the string version.
        intent.putExtra("MAIN_TAB_INDEX", baseTabId);
        slideStartActivity(context, intent);
    }

    @Override
    public void toFeedBack(Context context, String logReuirl) {
        // NavigationUtils takes the log URL first and the context second, so the arguments are
        // swapped here.
        NavigationUtils.toFeedBack(logReuirl, context);
    }

    @Override
    public void toCameraPerviewActivity(Context context) {
        NavigationUtils.toCameraPerviewActivity(context);
    }

    @Override
    public void toCameraPerviewActivity(Context context, String topic, String facemask) {
        // topic and facemask are forwarded together with the context to the camera preview.
        NavigationUtils.toCameraPerviewActivity(context, topic, facemask);
    }

    @Override
    public void toMeVideo(Context context, String from) {
        NavigationUtils.toMeVideo(context, from);
    }

    @Override
    public void toMyMessage(Context context) {
        NavigationUtils.toMyMessage(context);
    }
}
