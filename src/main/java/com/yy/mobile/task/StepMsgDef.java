/*
 * Defines step message ids as consecutive ints handed out from one static counter, so each
 * constant's value is its position in declaration order, starting at 0.
 */
package com.yy.mobile.task;

public class StepMsgDef {
    /**
     * Static initializers run top to bottom, so this must stay above the constants; after class
     * init it holds 20.
     */
    private static int msgIdBase = 0;

    /**
     * Values run from 0 through 19: this one is 0, the YLINK step is 6 and COREMANAGER_INIT is 7.
     * Moving or inserting a line renumbers every id after it, and because these are not
     * compile-time constants they cannot be switch case labels.
     */
    public static final int MSG_STEP_INIT_PUBLESS = msgIdBase++;
    public static final int MSG_STEP_DISPATCH_APPID = msgIdBase++;
    public static final int MSG_STEP_HOST_STORE_INIT = msgIdBase++;
    public static final int MSG_STEP_INIT_JS_BINDER = msgIdBase++;
    public static final int MSG_STEP_INIT_IMAGE_AND_REQUEST_MANAGER = msgIdBase++;
    public static final int MSG_STEP_SMALL_INIT_SETUPSMALL = msgIdBase++;
    public static final int MSG_STEP_YLINK_INIT = msgIdBase++;

    public static final int MSG_STEP_COREMANAGER_INIT = msgIdBase++;
    public static final int MSG_STEP_NAV_REST = msgIdBase++;
    public static final int MSG_STEP_PLUGINMANAGER = msgIdBase++;
    public static final int MSG_STEP_GLOBAL_ACTIVITY_MANAGER = msgIdBase++;
    public static final int MSG_STEP_DBMANAGER_INIT = msgIdBase++;
    public static final int MSG_STEP_COREMANAGER_POST_INIT = msgIdBase++;

    public static final int MSG_STEP_FORE_BACKGROUND_CORE_INIT = msgIdBase++;
    public static final int MSG_STEP_STATISTIC_SERVICE = msgIdBase++;
    public static final int MSG_STEP_ADPOSMONITORCORE_QUERY = msgIdBase++;
    public static final int MSG_STEP_REQUEST_BASE_DATA = msgIdBase++;
    public static final int MSG_STEP_REPORT_UNCATCH_CRASH = msgIdBase++;
    public static final int MSG_STEP_WEB_REDIRECT_CONFIG = msgIdBase++;
    public static final int MSG_STEP_ABTEST_CONFIG_UPDATE = msgIdBase++;

}
