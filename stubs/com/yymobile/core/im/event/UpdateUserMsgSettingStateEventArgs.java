// Stand-in for the host IM's answer to a message-setting update.
package com.yymobile.core.im.event;

public class UpdateUserMsgSettingStateEventArgs {
    private final int taskId;
    private final long uid;
    private final int resCode;

    public UpdateUserMsgSettingStateEventArgs(int taskId, long uid, int resCode) {
        this.taskId = taskId;
        this.uid = uid;
        this.resCode = resCode;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUid() {
        return uid;
    }

    public int getResCode() {
        return resCode;
    }
}
