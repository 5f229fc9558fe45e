/*
 * Backs the live-notification switch, translating between the switch, where checked means receive,
 * and the setting core's push status, where 0 means push is received and 1 means it is not. Each
 * user toggle sends the inverted code to the core. The update reply arrives on the plugin bus and,
 * only when its result is 0, shows an on or off toast and records a statistic. Core client
 * registration follows onCreate and onDestroy.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.ui.setting.statistic.SettingStatistic;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.setting.ISettingCore;

public class MobPushSetting extends BooleanSettingModel implements EventCompat {
    private EventBinder mMobPushSettingSniperEventBinder;

    public void onEventBind() {
        if (mMobPushSettingSniperEventBinder == null) {
            mMobPushSettingSniperEventBinder = new MobPushSetting$$EventBinder();
        }
        mMobPushSettingSniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (mMobPushSettingSniperEventBinder != null) {
            mMobPushSettingSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void onCreate() {
        ICoreManagerBase.addClient(this);
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("直播通知");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                // A null value carries no choice, so no request is sent and the change flag is
                // left alone.
                if(null == isCheck){
                    return;
                }

                //接口中状态位：0 通知中心接收推送 1 留在通知中心，不接收推送
                CoreFactory.getCore(ISettingCore.class).reqUpdatePushStatus(isCheck ? 0 : 1);
                // The core's push-change flag is set to true after each request, whatever its
                // outcome.
                CoreFactory.getCore(ISettingCore.class).setPushChangeStatus(true);
            }
        });
        // The initial state comes from the core: status 0 shows as checked, and any other value as
        // unchecked.
        data.isCheck().set(CoreFactory.getCore(ISettingCore.class).getPushStatus() == 0);
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onUpdatePushStatus(ISettingClient_onUpdatePushStatus_EventArgs eventArgs){
        long result = eventArgs.getResult();
        long uid = eventArgs.getUid();
        long status = eventArgs.getStatus();

        MLog.info("MobPushSetting", "onUpdatePushStatus,result = %d , uid = %d , status = %d",result,uid,status);
        // A nonzero result shows no toast and records no statistic, and the switch is not reverted
        // here.
        if(result == 0L) {
            if (status == 0L) {
                //接收通知
                SingleToastUtil.showToast(R.string.str_setting_mobpush_on);
            } else {
                //不接收通知
                SingleToastUtil.showToast(R.string.str_setting_mobpush_off);
            }
            // The statistic uses the switch convention: status 0 (receiving) is reported as 1, and
            // any other status as 0.
            SettingStatistic.pushSwitch(status == 0L ? 1L : 0L);
        }
    }
}
