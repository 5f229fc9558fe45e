// Stand-in for the host's protocol SDK service: the network type as NetworkUtils classes it.
package com.yyproto.base;

import android.content.Context;

import com.yy.mobile.util.NetworkUtils;

public class YYSdkService {
    public static byte getNetType(Context context) {
        return (byte) NetworkUtils.getNetworkType(context);
    }
}
