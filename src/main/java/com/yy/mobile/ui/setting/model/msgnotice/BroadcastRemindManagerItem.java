/*
 * A settings row that is shown only while a user is logged in. It is titled for managing
 * live-start reminders, and its navigation command is the app deep-link URI of the personal-center
 * reminder page.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.net.Uri;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;

/**
 * 开播提醒管理页条目
 *
 */
public class BroadcastRemindManagerItem extends NaviSettingModel {

    public static final String ID = "BroadcastRemindManagerItem";

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void bindData(NaviSettingItem data) {
        data.setId(ID);
        data.title().set("开播提醒管理");

        String uriStr = "yymobile://PersonalCenter/BroadcastRemind";
        data.naviCommand().set(Uri.parse(uriStr));
    }
}
