/*
 * Carries one string, named context, set in the constructor and returned by getContext.
 */
package com.yy.mobile.plugin.main.events;

public class IReportUploadClient_onUploadFail_EventArgs {
    private final String context;

    public IReportUploadClient_onUploadFail_EventArgs(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }
}
