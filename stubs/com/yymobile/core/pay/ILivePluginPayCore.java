// Stand-in for the host's live plug-in pay core.
package com.yymobile.core.pay;

import android.app.Activity;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface ILivePluginPayCore {
    void payByAli(Activity activity, String orderUrl, IApiModule.IJSCallback callback);

    void payByWX(String orderUrl, IApiModule.IJSCallback callback);
}
