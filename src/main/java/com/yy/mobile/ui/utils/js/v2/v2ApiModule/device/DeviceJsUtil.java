/*
 * Reads the mobile operator code and the network type from NetworkUtils using the app context, and
 * maps them to the small codes and display names that the device JS methods return.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.NetworkUtils;

public class DeviceJsUtil {

    // 获取运营商类型
    // 1 : 移动 2 : 联通  3 : 电信
    public static int getIspType() {
        // Kept when the operator code is none of the three recognised values, so callers get 65535
        // for any other operator.
        int ispType = 0xffff;
        String isp = NetworkUtils.getOperator(BasicConfig.getInstance().getAppContext());
        if (isp.equals("CMCC")) {
            ispType = 1;
        } else if (isp.equals("UNICOM")) {
            ispType = 2;
        } else if (isp.equals("CTL")) {
            ispType = 3;
        }
        return ispType;
    }

    public static String getIspTypeName() {
        // Default label used for any operator code not matched below.
        String ispTypeName = "未知";
        String isp = NetworkUtils.getOperator(BasicConfig.getInstance().getAppContext());
        if (isp.equals("CMCC")) {
            ispTypeName = "中国移动";
        } else if (isp.equals("UNICOM")) {
            ispTypeName = "中国联通";
        } else if (isp.equals("CTL")) {
            ispTypeName = "中国电信";
        }
        return ispTypeName;
    }

    // 获取网络状态
    public static int getNetState() {
        int networkState = 0;
        // Maps NetworkUtils' type to the page's code: type 1 becomes 2, types 2 to 4 become 1, and
        // anything else becomes 0. For example, type 3 gives 1 and type 5 gives 0.
        int tmpNetworkState = NetworkUtils.getNetworkType(BasicConfig.getInstance().getAppContext());
        if (tmpNetworkState == 1) {
            networkState = 2;
        } else if (tmpNetworkState == 2 || tmpNetworkState == 3 || tmpNetworkState == 4) {
            networkState = 1;
        } else {
            networkState = 0;
        }
        return networkState;
    }
}
