// Stand-in for the host's union API: opens the plug-in's settings screen.
package com.yy.mobile.baseapi;

import android.app.Activity;

public interface Union2YYSettingAction {
    void gotoSettingActivity(Activity context);
}
