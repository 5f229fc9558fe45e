package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.pref.AccountPref;

/**
 * Push when someone the user follows publishes a moment; kept per account, on by default.
 */
public class PublishMomentPushSetting extends BooleanSettingModel<Feature> {
    /**
     * Key in the per-account store. Renaming it drops every account's stored choice.
     */
    public final static String PRE_SETTING_PUBLISH_MOMENT_PUSH = "PRE_SETTING_PUBLISH_MOMENT_PUSH";

    @Override
    public boolean enable() {
        // Shown only while signed in, because the value is read and written under the signed-in
        // uid.
        return LoginUtil.isLogined();
    }

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("动态发布提醒");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                // A null value writes nothing.
                if (null == isCheck) {
                    return;
                }
                // Stored under the uid at the time of the change, so each account keeps its own
                // choice.
                AccountPref.instance(LoginUtil.getUid()).putBoolean(PRE_SETTING_PUBLISH_MOMENT_PUSH, isCheck);
            }
        });
        // The first value is stored silently, so it is not written back.
        data.isCheck().set(AccountPref.instance(LoginUtil.getUid()).getBoolean(PRE_SETTING_PUBLISH_MOMENT_PUSH, true));
    }
}
