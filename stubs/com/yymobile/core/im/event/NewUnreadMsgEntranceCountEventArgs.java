// Stand-in for the host IM's unread-message count of the message entrance.
package com.yymobile.core.im.event;

public class NewUnreadMsgEntranceCountEventArgs {
    private final int count;

    public NewUnreadMsgEntranceCountEventArgs(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "NewUnreadMsgEntranceCountEventArgs{count=" + count + "}";
    }
}
