package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.ui.setting.statistic.SettingStatistic;
import com.yy.mobile.util.pref.CommonPref;

/**
 * Whether greetings ("say hi") from strangers are received; kept on this device, on by default.
 * Each change is counted.
 */
public class SayHiSetting extends BooleanSettingModel<Feature> {
    /**
     * Key in the device-wide store, shared by all accounts. Renaming it drops the stored choice.
     */
    public final static String PRE_SETTING_SAY_HI = "PRE_SETTING_SAY_HI";

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("接收陌生人打招呼");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                // A null value writes nothing and is not counted.
                if (null == isCheck) {
                    return;
                }
                CommonPref.instance().putBoolean(PRE_SETTING_SAY_HI, isCheck);
                // Counted after the write, only when this callback runs, so the first value set
                // below is not counted.
                SettingStatistic.strangerSwitch();
            }
        });
        // The first value is stored silently, so it is not written back.
        data.isCheck().set(CommonPref.instance().getBoolean(PRE_SETTING_SAY_HI, true));
    }
}
