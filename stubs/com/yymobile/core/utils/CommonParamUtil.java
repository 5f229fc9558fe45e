// Stand-in for the host's common request parameters: who asks and from which app.
package com.yymobile.core.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestParam;

public class CommonParamUtil {
    public static RequestParam fillCommonParam() {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(LoginUtil.getUid()));
        param.put("os", "android");
        return param;
    }
}
