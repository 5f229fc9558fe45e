// Stand-in for the host's device report (no statistics server): the report is logged and marked as sent, as the host does.
package com.yymobile.core.reportdeviceinfo;

import android.content.Context;
import android.os.Build;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

public class ReportDeviceCore {
    public void reportDeviceInfo(Context context) {
        report(context, "reportedDeviceInfo");
    }

    public void reportSecondStayDeviceInfo(Context context) {
        report(context, "reportedSecondDeviceInfo");
    }

    private void report(Context context, String sentKey) {
        MLog.info("ReportDeviceCore", "%s: %s %s, Android %s, %s", sentKey, Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, context.getPackageName());
        CommonPref.instance().putBoolean(sentKey, true);
    }
}
