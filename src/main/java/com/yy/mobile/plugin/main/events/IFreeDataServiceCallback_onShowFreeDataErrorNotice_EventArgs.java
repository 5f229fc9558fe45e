/*
 * Carries notice text that DelayTaskImpl.onShowFreeDataErrorNotice logs and then shows as a toast.
 */
package com.yy.mobile.plugin.main.events;

public class IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs {
    private final String notice;

    public IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
