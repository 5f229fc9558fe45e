/*
 * Static helpers that report setting changes as statistics events, each under the same event id
 * with the current uid and a per-setting label. The private constructor throws, so the class
 * cannot be instantiated.
 */
package com.yy.mobile.ui.setting.statistic;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class SettingStatistic {

    private static final String ID = "51401";

    private SettingStatistic() {
        throw new IllegalStateException("good bye");
    }

    public static void pushSwitch(long pushStatus) {
        sendEvent("0001", String.valueOf(pushStatus));
    }

    public static void strangerSwitch() {
        sendEvent("0002");
    }

    public static void dontDisturbSwitch(int switcher) {
        sendEvent("0004", String.valueOf(switcher));
    }

    private static void sendEvent(String label, String... args) {
        // Each argument becomes a property named key1, key2 and so on: pushSwitch(3) sends label
        // "0001" with key1 = "3". A call with no arguments sends the event without a property.
        if (args.length > 0) {
            Property param = new Property();
            for (int i = 0; i < args.length; i++) {
                param.putString("key" + (i + 1), args[i]);
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), ID, label, param);
        } else {
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), ID, label);
        }
    }
}
