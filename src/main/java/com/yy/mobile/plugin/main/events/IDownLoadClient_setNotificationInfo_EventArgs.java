/*
 * Pairs one DownLoadFileInfo with an int count of remaining files; both are set once in the
 * constructor and never changed.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.download.DownLoadFileInfo;

public class IDownLoadClient_setNotificationInfo_EventArgs {
    private final DownLoadFileInfo downLoadFileInfo;
    /**
     * Taken as given; the constructor puts no bound on the count.
     */
    private final int remainFileNums;

    public IDownLoadClient_setNotificationInfo_EventArgs(DownLoadFileInfo downLoadFileInfo, int remainFileNums) {
        this.downLoadFileInfo = downLoadFileInfo;
        this.remainFileNums = remainFileNums;
    }

    public DownLoadFileInfo getDownLoadFileInfo() {
        return downLoadFileInfo;
    }

    public int getRemainFileNums() {
        return remainFileNums;
    }
}
