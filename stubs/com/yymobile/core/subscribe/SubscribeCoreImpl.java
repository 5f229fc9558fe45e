// Stand-in for the host's subscription core (no server): it keeps whom each signed-in user subscribed to and answers from that.
package com.yymobile.core.subscribe;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;

public class SubscribeCoreImpl extends AbstractBaseCore implements ISubscribeCore {
    private final Map<Long, Set<Long>> subscribed = new ConcurrentHashMap<>();

    @Override
    public void queryBookAnchorBatchReq(long userId, ArrayList<Long> anchorUids) {
        Map<Long, Boolean> result = new HashMap<>();
        for (Long anchorUid : anchorUids) {
            result.put(anchorUid, anchorsOf(userId).contains(anchorUid));
        }
        notifyClients(new IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(userId, result));
    }

    @Override
    public Completable subscribeObservable(long anchorUid) {
        if (!LoginUtil.isLogined()) {
            return Completable.error(new IllegalStateException("未登录"));
        }
        anchorsOf(LoginUtil.getUid()).add(anchorUid);
        return Completable.complete();
    }

    private Set<Long> anchorsOf(long userId) {
        return subscribed.computeIfAbsent(userId, uid -> ConcurrentHashMap.newKeySet());
    }
}
