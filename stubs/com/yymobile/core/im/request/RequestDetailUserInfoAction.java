// Stand-in for the host IM's user info request: the user core answers it by event.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;
import com.yymobile.core.CoreManager;
import com.yymobile.core.user.UserInfo;

import io.reactivex.Observable;

public class RequestDetailUserInfoAction implements Action<UserInfo> {
    private final long uid;

    public RequestDetailUserInfoAction(long uid) {
        this.uid = uid;
    }

    @Override
    public Observable<UserInfo> run() {
        CoreManager.getUserCore().requestDetailUserInfo(uid, true);
        return Observable.empty();
    }
}
