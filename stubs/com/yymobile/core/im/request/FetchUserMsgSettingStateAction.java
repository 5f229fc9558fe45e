// Stand-in for the host IM's query of a message setting: the signed-in user's kept value, also answered as the server's query event.
package com.yymobile.core.im.request;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.model.Action;
import com.yymobile.core.im.event.QueryUserMsgSettingStateEventArgs;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class FetchUserMsgSettingStateAction implements Action<Boolean> {
    private final String key;

    public FetchUserMsgSettingStateAction(String key) {
        this.key = key;
    }

    @Override
    public Observable<Boolean> run() {
        Map<String, Byte> settings = new HashMap<>(MsgSettings.ofSignedIn(key));
        MsgSettings.answer(new QueryUserMsgSettingStateEventArgs(0, LoginUtil.getUid(), 0, settings));
        return Observable.just(settings.get(key) != 0);
    }
}
