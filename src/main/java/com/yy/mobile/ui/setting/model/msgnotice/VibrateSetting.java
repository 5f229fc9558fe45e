package com.yy.mobile.ui.setting.model.msgnotice;

/**
 * Whether a new message vibrates.
 */
public class VibrateSetting extends PrefSwitchSetting {

    public VibrateSetting() {
        super("振动", "PRE_SETTING_MSG_VIBRATE");
    }
}
