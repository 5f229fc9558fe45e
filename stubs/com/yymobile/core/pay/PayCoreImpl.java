// Stand-in for the host's pay cores (billing is not rebuilt): every order answers unpaid.
package com.yymobile.core.pay;

import android.app.Activity;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

public class PayCoreImpl implements IPayCore, ILivePluginPayCore {
    @Override
    public void commonPayMethod(int type, String payInfo, IApiModule.IJSCallback callback) {
        answer("pay type " + type, callback);
    }

    @Override
    public void payByAli(Activity activity, String orderUrl, IApiModule.IJSCallback callback) {
        answer(orderUrl, callback);
    }

    @Override
    public void payByWX(String orderUrl, IApiModule.IJSCallback callback) {
        answer(orderUrl, callback);
    }

    private static void answer(String order, IApiModule.IJSCallback callback) {
        MLog.info("PayCore", "order %s paid: false", order);
        if (callback != null) {
            callback.invokeCallback("'{\"result\":-1,\"paid\":false}'");
        }
    }
}
