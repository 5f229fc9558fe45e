// Stand-in for the host's live push core.
package com.yymobile.core.livepush;

public interface ILivePushCore {
    void reinvokeNoticeReq();
}
