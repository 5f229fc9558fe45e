/*
 * Reads the app-wide notification switch from the system NotificationManager, using the
 * application context so that no activity is needed.
 */
package com.yy.mobile.ui.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.yy.mobile.config.BasicConfig;

public class NotificationsUtils {

    /**
     * Whether the user lets the app show notifications.
     */
    public static boolean isNotificationEnable() {
        NotificationManager manager = (NotificationManager) BasicConfig.getInstance().getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.areNotificationsEnabled();
    }
}
