/*
 * Sends a statistics event through the statistic core, tagged with the current user id, and passes
 * the extra Serializable payload only when one is given.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.io.Serializable;

/**
 * 打点工具类
 *
 */

public class HiidoStatisticUtils {

    public static void sendEventStatistic(String event, String channel,Serializable object) {
        // A null payload selects the three-argument overload instead of forwarding null.
        if(object!=null){
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),event, channel, object);
        }else{
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),event, channel);
        }
    }

}
