package com.yy.mobile.ui.report.event;

import java.util.List;

/**
 * The recent chat lines of a user, the answer to QueryImMsgAction.
 */
public class ReportQueryImMsgEventArgs {
    private final long mUid;
    private final List<String> mRecentChatsList;

    /**
     * The list is kept as given, not copied. uid says whose chats these are.
     */
    public ReportQueryImMsgEventArgs(long uid, List<String> recentChatsList) {
        mUid = uid;
        mRecentChatsList = recentChatsList;
    }

    public long getUid() {
        return mUid;
    }

    public List<String> getRecentChatsList() {
        return mRecentChatsList;
    }
}
