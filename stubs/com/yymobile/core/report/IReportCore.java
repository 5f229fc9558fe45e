// Stand-in for the host's report core.
package com.yymobile.core.report;

public interface IReportCore {
    void uploadScreenshot(String filePath, int style, String title, String context);
}
