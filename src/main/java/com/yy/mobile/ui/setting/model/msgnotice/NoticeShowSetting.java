package com.yy.mobile.ui.setting.model.msgnotice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.pref.CommonPref;

/**
 * Whether a message notification shows the message's content; kept on this device, on by default.
 */
public class NoticeShowSetting extends BooleanSettingModel<Feature> {
    /**
     * CommonPref key of this switch. Anything reading the setting must use the same key, and a
     * missing entry counts as on.
     */
    public final static String PRE_SETTING_NOTICE_SHOW_DETAIL = "PRE_SETTING_NOTICE_SHOW_DETAIL";

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("通知显示消息详情");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                // A null value keeps the stored choice.
                if (null == isCheck) {
                    return;
                }
                // Each change is written at once, without a save step.
                CommonPref.instance().putBoolean(PRE_SETTING_NOTICE_SHOW_DETAIL, isCheck);
            }
        });
        // The first value is stored silently, so it is not written back.
        data.isCheck().set(CommonPref.instance().getBoolean(PRE_SETTING_NOTICE_SHOW_DETAIL, true));
    }
}
