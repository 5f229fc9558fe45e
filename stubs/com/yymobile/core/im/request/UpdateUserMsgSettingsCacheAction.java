// Stand-in for the host IM's cached message setting: the signed-in user's kept value is set.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;
import io.reactivex.Observable;

public class UpdateUserMsgSettingsCacheAction implements Action<Boolean> {
    private final String key;
    private final Boolean value;

    public UpdateUserMsgSettingsCacheAction(String key, Boolean value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Observable<Boolean> run() {
        MsgSettings.ofSignedIn(key).put(key, (byte) (Boolean.TRUE.equals(value) ? 1 : 0));
        return Observable.just(value);
    }
}
