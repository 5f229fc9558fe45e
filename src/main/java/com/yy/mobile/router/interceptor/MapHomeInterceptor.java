package com.yy.mobile.router.interceptor;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.log.MLog;

/**
 * Maps a home link onto the home screen already open: the route is started with CLEAR_TOP and
 * SINGLE_TOP, as the plug-in opens the main screen elsewhere, instead of stacking a new one.
 */
@Interceptor(priority = 2, name = "map home")
public class MapHomeInterceptor implements IInterceptor {
    private static final String TAG = "MapHomeInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // ARouter keeps the link a route was built from under this key.
        String uri = postcard.getExtras().getString(ARouter.RAW_URI);
        // This is a prefix match, so longer paths and links with query parameters also count. Any
        // other link continues with its flags unchanged.
        if (uri != null && uri.startsWith("yymobile://YY5LiveIndex/Home")) {
            MLog.info(TAG, "home link: %s", uri);
            // CLEAR_TOP finishes the activities above an existing home screen. SINGLE_TOP then
            // hands it the intent through onNewIntent instead of recreating it.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
