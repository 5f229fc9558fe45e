// Stand-in for the host's runtime-permission core (a device stand-in): runs onGranted when the app holds every permission, else onDenied.
package com.yy.mobile.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.List;

public class AndroidPermission {
    public void checkPermission(Activity activity, List<String> permissions, Runnable onGranted, Runnable onDenied) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                onDenied.run();
                return;
            }
        }
        onGranted.run();
    }
}
