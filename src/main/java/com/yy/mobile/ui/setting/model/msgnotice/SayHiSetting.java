package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.ui.setting.statistic.SettingStatistic;

/**
 * Whether greetings ("say hi") from strangers are received; each change is counted.
 */
public class SayHiSetting extends PrefSwitchSetting {

    public SayHiSetting() {
        super("接收陌生人打招呼", "PRE_SETTING_SAY_HI");
    }

    @Override
    protected void onValueChange() {
        SettingStatistic.strangerSwitch();
    }
}
