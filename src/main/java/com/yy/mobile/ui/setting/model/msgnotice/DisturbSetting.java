/*
 * Backs the do-not-disturb switch for a logged-in user and mirrors its state in a per-account
 * preference, where 1 means on, 0 off and -1 not yet stored. onCreate asks the server for the
 * status only when nothing is stored for the current uid. The query reply is written to the switch
 * with mFromServer set, so the bind callback does not send it back. User toggles send the new
 * state to the server. The set result either saves the state and reports statistics, or shows a
 * toast and turns the switch off.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.ui.setting.statistic.SettingStatistic;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.pref.AccountPref;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.setting.IDontDisturbCore;

public class DisturbSetting extends BooleanSettingModel<Feature> implements EventCompat {
    public final static String PRE_SETTING_DONT_DISTURB_SWITCH = "PRE_SETTING_DONT_DISTURB_SWITCH";
    private EventBinder mDisturbSettingSniperEventBinder;
    /**
     * True only while a query answer is being written to the switch, so the bind callback can tell
     * it apart from a user toggle.
     */
    private boolean mFromServer;

    public void onEventBind() {
        if (mDisturbSettingSniperEventBinder == null) {
            mDisturbSettingSniperEventBinder = new DisturbSetting$$EventBinder();
        }
        mDisturbSettingSniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (mDisturbSettingSniperEventBinder != null) {
            mDisturbSettingSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void onCreate() {
        ICoreManagerBase.addClient(this);
        if(LoginUtil.isLogined()){
            long currentUid = LoginUtil.getUid();
            final int disturbStatus = AccountPref.instance(currentUid)
                    .getInt(PRE_SETTING_DONT_DISTURB_SWITCH, -1);
            // -1 is the default for a missing key, meaning nothing has been saved for this uid
            // yet; a stored 0 or 1 skips the server query.
            if(disturbStatus < 0){
                CoreManager.getCore(IDontDisturbCore.class).queryDontDisturbStatus(currentUid);
            }
        }
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    /**
     * A failed query (nonzero result) shows the switch off regardless of the reported enable flag.
     * The server's answer only shows on the switch; it sends no update back.
     */
    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onQueryDontDisturbStatus(IDontDisturbClient_onQueryDontDisturbStatus_EventArgs eventArgs){
        final long errorCode = eventArgs.getResult();
        final boolean enable = eventArgs.getEnable();
        mFromServer = true;
        data.isCheck().set(errorCode == 0 && enable);
        mFromServer = false;
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onSetDontDisturbResult(IDontDisturbClient_onSetDontDisturbResult_EventArgs eventArgs){
        final long errorCode = eventArgs.getResult();
        // Any nonzero result counts as failure: a toast is shown and the switch is forced off.
        if(errorCode !=0 ){
            //设置失败
            SingleToastUtil.showToast("设置免打扰失败，请重试。");
            data.isCheck().set(false);
        } else {
            // On success the state just sent is read back from the switch cache and saved as 1 or
            // 0; a null cache is saved and reported as 0.
            Boolean enable = data.isCheck().getCache();
            AccountPref.instance(LoginUtil.getUid()).putInt(
                    PRE_SETTING_DONT_DISTURB_SWITCH, enable != null && enable ? 1 : 0);
            SettingStatistic.dontDisturbSwitch(enable != null && enable ? 1 : 0);
        }
    }

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("免打扰模式");
        // Each non-null toggle but the query's answer sends the new state to the server as 1 or 0,
        // and the reply arrives in onSetDontDisturbResult.
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                if(null == isCheck || mFromServer){
                    return;
                }
                CoreManager.getCore(IDontDisturbCore.class)
                        .updateDontDisturbSetting(isCheck ? 1 : 0);
            }
        });

        if(LoginUtil.isLogined()){
            long currentUid = LoginUtil.getUid();
            final int disturbStatus = AccountPref.instance(currentUid)
                    .getInt(PRE_SETTING_DONT_DISTURB_SWITCH, -1);
            // A stored 1 shows as on, while 0 or -1 show as off; without a login the switch keeps
            // its initial value.
            data.isCheck().set(disturbStatus == 1);
        }
    }
}
