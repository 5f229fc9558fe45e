/*
 * Holds back pushed links to the live home page unless the last activity is the main activity or
 * either class is unknown, and lets other navigations continue at once. The check is asynchronous:
 * it asks YYStore for the main activity and answers the ARouter callback from the subscriber, so
 * process returns before the decision is made.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homeapi.GetMainActivityAction;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

@Interceptor(priority = 3)
public class MainActivityInterceptor implements IInterceptor {
    private static final String TAG = "MainActivityInterceptor";
    private Context context;

    @Override
    public void process(Postcard postcard, final InterceptorCallback callback) {
        MLog.debug(TAG, "[process] postcard = " + postcard);
        if (postcard.getExtras() != null) {
            Bundle bundle = postcard.getExtras();
            final String uri = bundle.getString(ARouter.RAW_URI);
            // All three must hold: a non-empty raw URI with the home prefix, and routerType
            // exactly "push"; a Home link with no routerType falls through to the plain continue.
            if (!FP.empty(uri) && uri.startsWith("yymobile://YY5LiveIndex/Home") && postcard.getExtras().containsKey("routerType") && "push".equals(postcard.getExtras().getString("routerType"))) {
                // firstElement yields at most one value, so a found activity is judged in the
                // consumer and an empty stream continues through the completion action.
                YYStore.INSTANCE.dispatch(new GetMainActivityAction()).firstElement().subscribe(new Consumer<FragmentActivity>() {
                    @Override
                    public void accept(FragmentActivity mainActivity) throws Exception {
                        Class currentActivityClass = GlobalActivityManager.INSTANCE.getLastActivityClass();
                        // Interrupts only when both classes are known and differ, for example a
                        // push arriving while another activity is last.
                        if (currentActivityClass != null && mainActivity != null && currentActivityClass != mainActivity.getClass()) {
                            MLog.info(TAG, "MainActivityInterceptor onInterrupt:" + uri);
                            callback.onInterrupt(new Exception("Bussiness Interrupt"));
                        } else {
                            callback.onContinue(postcard);
                        }
                    }
                }, RxUtils.errorConsumer(TAG), new Action() {
                    @Override
                    public void run() {
                        callback.onContinue(postcard);
                    }
                });
                // Returning here keeps the final onContinue from answering the same callback a
                // second time.
                return;
            } else if (!FP.empty(uri) && uri.startsWith("yymobile://Entrance/MainActivity")) {
                Uri temp = Uri.parse(uri);
                temp.getQueryParameter("tag_child_fragment");
            }
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        MLog.info(TAG, "MainActivityInterceptor init");
    }

}
