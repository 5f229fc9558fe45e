/*
 * Backs the chat-message notification switch, stored under the setting key
 * CHAT_MSG_NOTICE_SETTING_SWITCH and reached through YYStore actions. bindData loads the current
 * value into the switch and turns each non-null toggle into a server update tagged with a task id.
 * onCreate subscribes to query and update results on the default RxBus, and onDestroy disposes
 * those subscriptions. A successful update writes the switch value into the settings cache. A
 * failed update refetches the stored value so the switch matches it again.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.im.event.QueryUserMsgSettingStateEventArgs;
import com.yymobile.core.im.event.UpdateUserMsgSettingStateEventArgs;
import com.yymobile.core.im.request.FetchUserMsgSettingStateAction;
import com.yymobile.core.im.request.UpdateUserMsgSettingServerStateAction;
import com.yymobile.core.im.request.UpdateUserMsgSettingsCacheAction;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MsgNoticeSetting extends BooleanSettingModel<Feature> {
    private static final String TAG = "MsgNoticeSetting";
    /**
     * Task id of the latest update sent from this switch; update results carrying any other id are
     * ignored, so only the newest request is acted on.
     */
    private Long updateUserMsgSettingStateTaskId = 0L;
    /**
     * Holds the two bus subscriptions opened in onCreate, so onDestroy can release them.
     */
    private List<Disposable> disposableList = new ArrayList<>();

    @Override
    public void onCreate() {
        // Query results are forwarded only when the event object is non-null; errors go to
        // RxUtils.errorConsumer(TAG).
        Disposable disposable1 = RxBus.getDefault().register(QueryUserMsgSettingStateEventArgs.class)
                .subscribe(new Consumer<QueryUserMsgSettingStateEventArgs>() {
                    @Override
                    public void accept(@NonNull QueryUserMsgSettingStateEventArgs queryUserMsgSettingStateEventArgs) throws Exception {
                        if (queryUserMsgSettingStateEventArgs != null) {
                            onRequestUserMsgSettingState(queryUserMsgSettingStateEventArgs.getTaskId(),
                                    queryUserMsgSettingStateEventArgs.getUid(), queryUserMsgSettingStateEventArgs.getResCode(),
                                    queryUserMsgSettingStateEventArgs.getMsgSettings());
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable1);

        // Update results are forwarded with their task id, uid and result code for matching in
        // onUpdateUserMsgSettingState.
        Disposable disposable2 = RxBus.getDefault().register(UpdateUserMsgSettingStateEventArgs.class)
                .subscribe(new Consumer<UpdateUserMsgSettingStateEventArgs>() {
                    @Override
                    public void accept(@NonNull UpdateUserMsgSettingStateEventArgs updateUserMsgSettingStateEventArgs) throws Exception {
                        if (updateUserMsgSettingStateEventArgs != null) {
                            onUpdateUserMsgSettingState(updateUserMsgSettingStateEventArgs.getTaskId(),
                                    updateUserMsgSettingStateEventArgs.getUid(), updateUserMsgSettingStateEventArgs.getResCode());
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable2);
    }

    @Override
    public void onDestroy() {
        // Each subscription that is still live is disposed; the list is not cleared, so a later
        // onCreate adds new entries beside the disposed ones.
        for (Disposable disposable : disposableList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void bindData(@NotNull final BooleanSettingItem data) {
        data.title().set("聊天消息通知");

        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                // A null value creates no task id and sends no update.
                if (null == isCheck) {
                    return;
                }

                // The id is the current time in milliseconds plus one, sent and compared as its
                // low 32 bits through intValue. For example, a long of 4294967297 becomes 1 on
                // both sides, so the match still holds.
                updateUserMsgSettingStateTaskId = System.currentTimeMillis() + 0x01;
                YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingServerStateAction(updateUserMsgSettingStateTaskId.intValue(),
                        "CHAT_MSG_NOTICE_SETTING_SWITCH", isCheck));
            }
        });

        // The initial value arrives asynchronously from the fetch action; until it emits, the
        // switch keeps its previous value.
        YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("CHAT_MSG_NOTICE_SETTING_SWITCH"))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean checked) throws Exception {
                        data.isCheck().set(checked);
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @SuppressWarnings("UnusedParameters")
    private void onUpdateUserMsgSettingState(final int taskId, final long uid, final int resCode) {
        MLog.info(TAG, "[onUpdateUserMsgSettingState] taskId=" + taskId + ", uid=" + uid + ", resCode=" + resCode);

        // 不是我自己，或者是其它业务修改的消息设置，与当前无关
        if (uid != LoginUtil.getUid() || taskId != this.updateUserMsgSettingStateTaskId.intValue()) {
            return;
        }

        if (resCode == 0) { // 成功
            // The value put into the cache is the switch's current cached value, which may be
            // null.
            Boolean newVal = data.isCheck().getCache();
            YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingsCacheAction("CHAT_MSG_NOTICE_SETTING_SWITCH", newVal));
        } else { // 失败：服务器数据与当前缓存的数据同步
            YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("CHAT_MSG_NOTICE_SETTING_SWITCH"))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean checked) throws Exception {
                            data.isCheck().set(checked);
                        }
                    }, RxUtils.errorConsumer(TAG));
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onRequestUserMsgSettingState(final int taskId, final long uid, final int resCode, final Map<String, Byte> msgSettings) {
        MLog.info(TAG, "[onRequestUserMsgSettingState] taskId=" + taskId + ", uid=" + uid
                + ", resCode=" + resCode
                + ", msgSettings=" + msgSettings);
        // Only a successful result for the logged-in uid is applied, and the task id is not
        // checked, so any query result containing the key updates the switch.
        if (resCode == 0 && uid == LoginUtil.getUid() && msgSettings.containsKey("CHAT_MSG_NOTICE_SETTING_SWITCH")) {
            // Any nonzero byte means enabled. A result without the key, e.g. of another setting,
            // leaves the switch as it is.
            Boolean isEnable = (msgSettings.get("CHAT_MSG_NOTICE_SETTING_SWITCH") != 0);
            data.isCheck().set(isEnable);
        }
    }
}
