/*
 * Blocks navigations that require login. If the postcard's extra flags ask for login and the user
 * is not logged in, it shows a toast and interrupts the route; otherwise it continues.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;

@Interceptor(priority = 5, name = "check login")
public class LoginCheckInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        MLog.info("LoginCheckInterceptor", postcard.toString());
        if (hasAfterLoginFlag(postcard.getExtra()) && !LoginUtil.isLogined()) {
            // The toast text depends on whether login is in its interrupted state or simply
            // absent.
            if (LoginUtil.isInterruptState()) {
                SingleToastUtil.showToast("网络不给力");
            } else {
                SingleToastUtil.showToast("请先登录");
            }
            callback.onInterrupt(new RuntimeException("登录之后才能执行此操作,登录之后再执行跳转"));
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Only bit 0 of the extra flags is tested: extra 3 gives 3 & 1 = 1, true; extra 2 gives 0,
     * false.
     */
    private boolean hasAfterLoginFlag(int extra) {
        return (extra & 1) == 1;
    }
}
