// Stand-in for the host's launch statistic: it logs where the app was started from.
package com.yymobile.core.lanch;

import com.yy.mobile.util.log.MLog;

public class LanchStatistic {
    public static void setFromType(int type, int subType) {
        MLog.info("LanchStatistic", "launched from type %d, %d", type, subType);
    }
}
