// Stand-in for the host's version helper: the installed package's version name.
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    public static LocalVer getLocalVer(Context context) {
        try {
            return new LocalVer(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new LocalVer(null);
        }
    }

    public static class LocalVer {
        private final String mName;

        LocalVer(String versionName) {
            mName = versionName == null ? "0.0.0" : versionName;
        }

        public String getVersionNameWithoutSnapshot() {
            return mName.replace("-SNAPSHOT", "");
        }

        public String feedbackVersionName(Context context) {
            return getVersionNameWithoutSnapshot();
        }

        public String aboutDisplayName(Context context) {
            return context.getPackageName() + " " + mName;
        }
    }
}
