// Stand-in for the host's HTTP library: bytes sent so far out of the total.
package com.yy.mobile.http;

public class ProgressInfo {
    private final long mProgress;
    private final long mTotal;

    public ProgressInfo(long progress, long total) {
        mProgress = progress;
        mTotal = total;
    }

    public long getProgress() {
        return mProgress;
    }

    @Override
    public String toString() {
        return mProgress + "/" + mTotal;
    }
}
