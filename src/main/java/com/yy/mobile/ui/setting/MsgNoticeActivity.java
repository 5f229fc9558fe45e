/*
 * Builds the message-notification settings screen as item groups stacked into content in order.
 * First comes a greeting group. For a logged-in user only, a group with broadcast reminders,
 * moment push and do-not-disturb follows, with a tip below it. Then come the notification display,
 * say-hi, and sound-and-vibrate groups. Each group is a BaseSettingItemGroup model wrapped in a
 * new SettingItemGroup view.
 */
package com.yy.mobile.ui.setting;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.msgnotice.BroadcastRemindManagerItem;
import com.yy.mobile.ui.setting.model.msgnotice.DisturbSetting;
import com.yy.mobile.ui.setting.model.msgnotice.GreetingSettingItem;
import com.yy.mobile.ui.setting.model.msgnotice.MsgNoticeSetting;
import com.yy.mobile.ui.setting.model.msgnotice.NoticeShowSetting;
import com.yy.mobile.ui.setting.model.msgnotice.PublishMomentPushSetting;
import com.yy.mobile.ui.setting.model.msgnotice.SayHiSetting;
import com.yy.mobile.ui.setting.model.msgnotice.VibrateSetting;
import com.yy.mobile.ui.setting.model.msgnotice.VoiceSetting;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;

/**
 * 消息推送设置
 */
public class MsgNoticeActivity extends BaseSettingActivity {
    private static final String TAG = "MsgNoticeActivity";

    @Override
    protected String title() {
        return getString(R.string.str_msg_notice);
    }

    @Override
    protected void initContent() {
//        初始化打招呼
        BaseSettingItemGroup groupGreeting = new BaseSettingItemGroup();
        groupGreeting.addItem(new GreetingSettingItem());
        SettingItemGroup itemGroupGreeting = SettingItemGroup.newInstance(this);
        itemGroupGreeting.setData(groupGreeting);
        content.addView(itemGroupGreeting);


        // Login state is checked only when initContent runs, so logging in afterwards does not add
        // this group unless the content is built again.
        if (isLogined()) {
            // This group variable belongs to the if block, which is why the same name can be
            // declared again after it.
            BaseSettingItemGroup group = new BaseSettingItemGroup();
            group.addItem(new BroadcastRemindManagerItem());
            group.addItem(new PublishMomentPushSetting());
            group.addItem(new DisturbSetting());
            // The bottom tip belongs to this group alone and shows below its three items.
            group.setBottomTips(getString(R.string.str_setting_disturb_msg_off));
            SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
            itemGroup.setData(group);
            content.addView(itemGroup);
        }

        BaseSettingItemGroup group = new BaseSettingItemGroup();
        group.addItem(new MsgNoticeSetting());
        group.addItem(new NoticeShowSetting());
        SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);


        // The group and view variables are reused from here on, and each block assigns a new model
        // and view before adding it.
        group = new BaseSettingItemGroup();
        group.addItem(new SayHiSetting());
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);


        group = new BaseSettingItemGroup();
        group.addItem(new VoiceSetting());
        group.addItem(new VibrateSetting());
        group.setBottomTips(getString(R.string.im_msg_notice_tip));
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);
    }
}
