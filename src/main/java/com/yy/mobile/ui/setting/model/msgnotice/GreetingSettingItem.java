/*
 * A settings row that is shown only while a user is logged in. It is titled for greeting reminder
 * settings and navigates to the IM greeting-message settings page through an app deep-link URI.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.net.Uri;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;

/**
 * IM设置页 “打招呼”提醒设置条目
 *
 */
public class GreetingSettingItem extends NaviSettingModel {

    public static final String ID = "GreetingSettingItem";

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void bindData(NaviSettingItem data) {
        data.setId(ID);
        data.title().set("“打招呼”提醒设置");

        String uriStr = "yymobile" + "://" + "Im/GreetingMsgSetting";
        data.naviCommand().set(Uri.parse(uriStr));
    }
}
