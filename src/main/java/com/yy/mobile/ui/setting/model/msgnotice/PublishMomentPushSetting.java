package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.bizmodel.login.LoginUtil;

/**
 * Push when someone the user follows publishes a moment; kept per account.
 */
public class PublishMomentPushSetting extends PrefSwitchSetting {

    public PublishMomentPushSetting() {
        super("动态发布提醒", "PRE_SETTING_PUBLISH_MOMENT_PUSH_" + LoginUtil.getUid());
    }

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }
}
