// Stand-in for the host's report-type configuration core.
package com.yymobile.core.report.config;

public interface IReportListConfigCore {
    void getReportListConfig(boolean forceUpdate);

    void onDestory();
}
