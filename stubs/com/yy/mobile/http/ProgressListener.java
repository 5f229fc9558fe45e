// Stand-in for the host's HTTP library: receives an upload's progress.
package com.yy.mobile.http;

public interface ProgressListener {
    void onProgress(ProgressInfo info);
}
