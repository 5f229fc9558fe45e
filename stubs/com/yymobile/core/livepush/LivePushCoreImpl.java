// Stand-in for the host's live push core: no push server is rebuilt, so a repeated notice request is only logged.
package com.yymobile.core.livepush;

import com.yy.mobile.util.log.MLog;

public class LivePushCoreImpl implements ILivePushCore {
    @Override
    public void reinvokeNoticeReq() {
        MLog.info("LivePushCore", "notice request sent again");
    }
}
