/*
 * Runs on ARouter navigations to record launches that come from another app, then always lets the
 * navigation continue unchanged.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.lanch.LanchStatistic;

@Interceptor(priority = 1, name = "launch")
public class LaunchInterceptor implements IInterceptor {
    private static final String TAG = "LaunchInterceptor";
    public static final String EXTRA_ROUTER_AFTER_LOGIN = "routerAfterLogin";
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        MLog.debug(TAG, "[process] postcard = " + postcard);
        // getBoolean yields false when the key is missing, so only postcards explicitly flagged
        // isFromOtherApp update the launch source.
        if (postcard.getExtras().getBoolean("isFromOtherApp")) {
            LanchStatistic.setFromType(3, 0);
        }
        // Called on every path, so this interceptor never blocks a route.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
