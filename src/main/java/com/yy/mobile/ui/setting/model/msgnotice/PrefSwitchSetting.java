package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.pref.CommonPref;

import org.jetbrains.annotations.NotNull;

/**
 * A message-notice switch kept on this device in the common prefs under its key; on by default.
 */
abstract class PrefSwitchSetting extends BooleanSettingModel<Feature> {
    private final String mTitle;
    private final String mKey;

    PrefSwitchSetting(String title, String key) {
        mTitle = title;
        mKey = key;
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set(mTitle);
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                if (isCheck != null) {
                    CommonPref.instance().putBoolean(mKey, isCheck);
                }
            }
        });
        // The first value is stored silently, so it is not written back.
        data.isCheck().set(CommonPref.instance().getBoolean(mKey, true));
    }
}
