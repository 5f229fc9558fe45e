/*
 * Wraps one DownLoadResult, stored by reference and handed back unchanged by getDownLoadResult;
 * the wrapper adds no fields of its own.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.download.DownLoadResult;

public class IDownLoadClient_onDownLoadResult_EventArgs {
    private final DownLoadResult downLoadResult;

    public IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult downLoadResult) {
        this.downLoadResult = downLoadResult;
    }

    public DownLoadResult getDownLoadResult() {
        return downLoadResult;
    }
}
