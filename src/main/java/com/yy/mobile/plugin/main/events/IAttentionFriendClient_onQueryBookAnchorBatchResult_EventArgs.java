/*
 * Holds a user id and a map from long ids to booleans, both set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs {
    private final long userId;
    private final Map<Long, Boolean> bookResult;

    public IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(long userId, Map<Long, Boolean> bookResult) {
        this.userId = userId;
        // Stores the caller's map itself, so later changes by the caller show through
        // getBookResult.
        this.bookResult = bookResult;
    }

    public long getUserId() {
        return userId;
    }

    public Map<Long, Boolean> getBookResult() {
        return bookResult;
    }

    @Override
    public String toString() {
        // Gives, for example, onQueryBookAnchorBatchResult{userId=5, bookResult={7=true}}.
        return "onQueryBookAnchorBatchResult{userId=" + userId + ", bookResult=" + bookResult + "}";
    }
}
