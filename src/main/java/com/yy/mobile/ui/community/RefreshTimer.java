/*
 * Static helpers keep a last-notify timestamp and a main-activity flag in shared preferences. They
 * also decide whether ten minutes have passed since that timestamp.
 */
package com.yy.mobile.ui.community;

import com.yy.mobile.util.pref.CommonPref;

public class RefreshTimer{
    /**
     * 10*60*1000 = 600000 ms, which is ten minutes; the next constant is one minute, 60000 ms.
     */
    public static final long TIME_INTERVAL = 10*60*1000;
    public static final long NOTIFY_TIME_INTERVAL = 60*1000;
    public static final String NOTIFY_INTERVAL_TIMER = "notify_interval_timer";
    public static final String NOTIFY_SWITCH_TAB_TIMER = "notify_switch_tab_timer";
    public static final String MAIN_ACTIVITY_STATUS = "main_acvivity_status";

    public static long getCurrentTimeMilles(){
        return System.currentTimeMillis();
    }
    public static void saveLastTime(long time){
        CommonPref.instance().putLong(NOTIFY_INTERVAL_TIMER,time);
    }
    public static long getLastTime() {
        return CommonPref.instance().getLong(NOTIFY_INTERVAL_TIMER,0);
    }

    public static boolean needRefresh(){
        // With no saved time the default is 0, so the difference is the whole current epoch time
        // and a refresh is needed.
        return getCurrentTimeMilles() - getLastTime() >= TIME_INTERVAL;
    }

    public static void saveMainActivityStatus(Boolean mainStatus){
        CommonPref.instance().putBoolean(MAIN_ACTIVITY_STATUS, mainStatus);
    }

    public static boolean getMainActivityStatus() {
        // Defaults to true when no status has been saved.
        return CommonPref.instance().getBoolean(MAIN_ACTIVITY_STATUS, true);
    }
}
