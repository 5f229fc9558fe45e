/*
 * Carries two longs, total and progress, set once; a receiver gets a fraction as progress over
 * total, for example 25 of 100 is 0.25.
 */
package com.yy.mobile.plugin.main.events;

public class IDownLoadClient_onDownLoadProgress_EventArgs {
    private final long total;
    private final long progress;

    public IDownLoadClient_onDownLoadProgress_EventArgs(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
