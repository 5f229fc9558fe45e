// Stand-in for the host's subscription core.
package com.yymobile.core.subscribe;

import java.util.ArrayList;

import io.reactivex.Completable;

public interface ISubscribeCore {
    void queryBookAnchorBatchReq(long userId, ArrayList<Long> anchorUids);

    Completable subscribeObservable(long anchorUid);
}
