// Stand-in for the host's performance switches: it keeps whether start-up has finished; drawable auto-recycling is off in this host.
package com.yymobile.core.performancemonitor;

import com.yy.mobile.util.log.MLog;

public class PerformanceMonitorSwitchController {
    private static volatile boolean startupFinished;

    public static void onStartupFinished() {
        startupFinished = true;
        MLog.info("PerformanceMonitor", "start-up finished");
    }

    public static boolean isAutoRecycleDrawableSwitchOn() {
        return false;
    }
}
