/*
 * Phone-binding entry in the safe-center group; it only stamps its id and a fixed title onto the
 * navigation item and keeps the base model's other behaviour.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;

public class BindPhoneSetting extends NaviSettingModel {
    public static final String ID = "bindPhone";

    @Override
    protected void bindData(NaviSettingItem data) {
        data.setId(ID);
        data.title().set("手机绑定");
    }
}
