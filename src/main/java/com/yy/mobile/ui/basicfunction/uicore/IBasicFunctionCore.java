package com.yy.mobile.ui.basicfunction.uicore;

import java.util.Map;

/**
 * Basic functions of the host; the result of a report arrives as IReportClient_onReport_EventArgs carrying extendInfo.
 */
public interface IBasicFunctionCore {
    /**
     * Nothing is returned here; the result arrives only as the event.
     */
    void sendReportBasic(int type, int child, int style, long uid, String content, String extParUrlEncoder,
                         String extProductParam, Map<String, String> extendInfo);
}
