/*
 * Callbacks for the report panel: moving to one of three page constants with a value, a submit
 * result with description, and closing.
 */
package com.yy.mobile.ui.report.listener;

public interface ReportViewPageChangedListener {
    public static final int REPORT_PAGE_1 = 0;
    public static final int REPORT_PAGE_2 = 1;
    public static final int REPORT_PAGE_3 = 2;

    public void onReportViewPageChanged(int type, int position);

    public void onReportViewPageSubmited(int type, boolean isSuccess, String desc);

    public void onReportViewPageClosed();


}
