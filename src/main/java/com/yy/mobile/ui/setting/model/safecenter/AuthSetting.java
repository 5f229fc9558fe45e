/*
 * Settings entry for identity verification in the safe-center group: bindData gives the navigation
 * item a fixed id and title, and the entry is offered only to a logged-in user.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;
import com.yymobile.core.ICoreManagerBase;

public class AuthSetting extends NaviSettingModel {

    public static final String ID = "AuthSetting";
    public static final String YY_PHONE_BIND_STATE_URL = "http://order.example/order/mobile/getAuthApplyCapable.action";

    @Override
    public void onCreate() {
        // Registration here is undone in onDestroy, so each create must be paired with a destroy.
        ICoreManagerBase.addClient(this);
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void bindData(NaviSettingItem data) {
        data.setId(ID);
        data.title().set("实名认证");
    }
}
