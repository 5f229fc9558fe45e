package com.yy.mobile.ui.setting.model.msgnotice;

/**
 * Whether a message notification shows the message's content.
 */
public class NoticeShowSetting extends PrefSwitchSetting {

    public NoticeShowSetting() {
        super("通知显示消息详情", "PRE_SETTING_NOTICE_SHOW_DETAIL");
    }
}
