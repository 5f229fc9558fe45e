// Stand-in for the host IM's update of a message setting on the server: kept for the signed-in user, answered by event (resCode 0 done, 1 nobody signed in).
package com.yymobile.core.im.request;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.model.Action;
import com.yymobile.core.im.event.UpdateUserMsgSettingStateEventArgs;

import io.reactivex.Observable;

public class UpdateUserMsgSettingServerStateAction implements Action<Boolean> {
    private final int taskId;
    private final String key;
    private final boolean value;

    public UpdateUserMsgSettingServerStateAction(int taskId, String key, boolean value) {
        this.taskId = taskId;
        this.key = key;
        this.value = value;
    }

    @Override
    public Observable<Boolean> run() {
        boolean done = LoginUtil.isLogined();
        if (done) {
            MsgSettings.ofSignedIn(key).put(key, (byte) (value ? 1 : 0));
        }
        MsgSettings.answer(new UpdateUserMsgSettingStateEventArgs(taskId, LoginUtil.getUid(), done ? 0 : 1));
        return Observable.just(done);
    }
}
