/*
 * Builds the account-and-security settings screen from three groups of setting items, and sends
 * taps on those items to the matching screen. initContent wraps each group model in a new
 * SettingItemGroup view, passing this activity, and stacks the views in content. onItemClick gets
 * the string ID of an item and compares it with each item model's ID constant.
 */
package com.yy.mobile.ui.setting;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.msgnotice.DisturbSetting;
import com.yy.mobile.ui.setting.model.msgnotice.MobPushSetting;
import com.yy.mobile.ui.setting.model.safecenter.AuthSetting;
import com.yy.mobile.ui.setting.model.safecenter.BindPhoneSetting;
import com.yy.mobile.ui.setting.model.safecenter.RPSetting;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;
import com.yy.mobile.ui.setting.widget.SettingItemClickListener;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yymobile.core.CoreManager;
import com.yymobile.core.UriProvider;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class AccountSafeCenterActivity extends BaseSettingActivity implements SettingItemClickListener {


    @Override
    protected String title() {
        return "账号与安全";
    }

    @Override
    protected void initContent() {

        // One variable is reused, but each block creates a new group model and a new view, so the
        // three groups are independent and appear in the order they are added.
        BaseSettingItemGroup group;

        group = new BaseSettingItemGroup();
        group.addItem(new BindPhoneSetting());
        group.addItem(new AuthSetting());
        SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);


        group = new BaseSettingItemGroup();
        group.addItem(new RPSetting());
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);

        group = new BaseSettingItemGroup();
        group.addItem(new DisturbSetting());
        group.addItem(new MobPushSetting());
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);

    }

    @Override
    public void onItemClick(String item) {
        // A String switch compares with equals. IDs without a case, such as those of
        // DisturbSetting and MobPushSetting, do nothing here.
        switch (item) {
            case BindPhoneSetting.ID:
                NavigationUtils.toBindPhoneNumberActivity(this);
                break;
            case AuthSetting.ID:
                // This branch passes the current uid without checking login, unlike the RPSetting
                // branch below.
                NavigationUtils.toRealNameCertificateWebView(this,LoginUtil.getUid());
                break;
            case RPSetting.ID:
                // Only a logged-in user gets the statistics event and the web page. Anyone else is
                // sent to the login screen instead, and no event is recorded.
                if (LoginUtil.isLogined()) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51408", "0001");
                    NavigationUtils.toJSSupportedWebView(this, UriProvider.USER_RENPINZHI_URL);
                } else {
                    NavigationUtils.toLogin(this, true, false);
                }
                break;
        }
    }
}
