// Stand-in for the host's ylink bridge API: opening the plug-in's screens.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public abstract class NavigationUtilApi extends BaseApi {
    public abstract void slideStartActivity(Context context, Intent intent);

    public abstract void slideStartActivityForResult(Context from, Intent intent, int requestCode);

    public abstract void navToBrower(Context context, String url);

    public abstract void navTo(Activity context, String uriString);

    public abstract void navTo(Activity context, Uri uri);

    public abstract void navTo(Activity context, String uriString, Object others);

    public abstract void navTo(Activity context, Uri uri, Object others);

    public abstract void toJSSupportedWebView(Activity context, String url);

    public abstract void toJSSupportedWebView(Activity context, String url, String title);

    public abstract void toJSSupportedWebView(Activity context, String url, boolean fullScreen, boolean disableRefresh);

    public abstract void toJSSupportedWebViewStateBarBlack(Activity context, String url, Boolean disableRefresh);

    public abstract void toJSSupportedWebView(Activity context, String url, String title, boolean fullScreen, boolean disableRefresh);

    public abstract void toJSSupportedWebView(Activity context, String url, String title, boolean isTrans, boolean fullScreen, boolean disableRefresh);

    public abstract void toJSSupportedWebView(Activity context, String url, int feature, boolean fullScreen, boolean disableRefresh);

    public abstract void toJSSupportedWebView(Activity context, String url, int feature, boolean fullScreen, boolean disableRefresh, String what);

    public abstract void toBindPhoneNumberActivity(Activity activity, boolean needBack);

    public abstract void toLoginFrom(Context act, String from);

    public abstract void toSignDetail(Activity context);

    public abstract void toAnchorInfo(Context context, long anchorId);

    public abstract void toAnchorInfo(Context context, long anchorId, int position);

    public abstract void toLianMaiFailed(Activity activity);

    public abstract void toLogin(Context activity, boolean finishable, boolean finishActivityIfLogin);

    public abstract void toPlayPreviewVideo(Activity activity, String filepath);

    public abstract void toPurePlayVideo(Activity activity, String videoUrl);

    public abstract void toShortVideoDisplayActivity(Context context, long uid, String url, float ratio, String imagePath, HashMap<String, Object> in_map);

    public abstract void toProfile(Context context, long uid, int entryType);

    public abstract void toMain(Context context);

    public abstract void toMainTab(Context context, String tabId);

    public abstract void toMainTab(Context context, int baseTabId);

    public abstract void toFeedBack(Context context, String logReuirl);

    public abstract void toCameraPerviewActivity(Context context);

    public abstract void toCameraPerviewActivity(Context context, String topic, String facemask);

    public abstract void toMeVideo(Context context, String from);

    public abstract void toMyMessage(Context context);
}
