/*
 * Outcome callbacks from ReportModule. The codes separate invalid uid or missing path, failed
 * upload, and a reply with code 1.
 */
package com.yy.mobile.ui.report.module;

public interface ReportModuleListener {

    public static final int ERROR_CODE_FAILED = -1;
    public static final int ERROR_CODE_EXCEPTION = -2;
    public static final int ERROR_CODE_REPEATED = 1;

    /**
     * 上报成功回调
     */
    void reportSuccessed();

    /**
     * 上报失败回调
     */
    void reportFailed(int errorCode);
}
