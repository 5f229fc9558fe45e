package com.yy.mobile.ui.setting.model.msgnotice;

/**
 * Whether a new message plays a sound.
 */
public class VoiceSetting extends PrefSwitchSetting {

    public VoiceSetting() {
        super("声音", "PRE_SETTING_MSG_VOICE");
    }
}
