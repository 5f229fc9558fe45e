// Stand-in for the host's pay core.
package com.yymobile.core.pay;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface IPayCore {
    void commonPayMethod(int type, String payInfo, IApiModule.IJSCallback callback);
}
