// Stand-in for the host's download outcomes.
package com.yymobile.core.download;

public enum DownLoadResult {
    DownloadSuccess, DownloadFail
}
