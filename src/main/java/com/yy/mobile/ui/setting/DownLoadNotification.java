/*
 * Shows a single system notification for a file download, driven by download events from the bus.
 * init binds the event binder and creates the NotificationManager, one shared
 * NotificationCompat.Builder and a PendingIntent. The three @BusEvent handlers change that shared
 * builder and repost it under the same notifyId, so file info, progress and completion all update
 * one notification. The handlers use the fields that init sets, so init must run before events
 * arrive.
 */
package com.yy.mobile.ui.setting;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.download.DownLoadFileInfo;
import com.yymobile.core.download.DownLoadResult;

public class DownLoadNotification implements EventCompat {
    private static final String TAG = "DownLoadNotification";
    private Context mContext;
    private NotificationManager downLoadNotificationManager = null;
    private NotificationCompat.Builder downLoadNotification = null;
    /**
     * Every notify and cancel uses this id, so each post replaces the previous notification
     * instead of adding a new one.
     */
    private Integer notifyId = 1000;
    private Intent downLoadIntent = null;
    private PendingIntent downLoadPendingIntent = null;
    private EventBinder mDownLoadNotificationSniperEventBinder;

    private DownLoadNotification() {}
    private static DownLoadNotification instance = new DownLoadNotification();

    /**
     * The instance is created when the class loads, so this method always returns that same
     * object.
     */
    public static synchronized DownLoadNotification instance() { return instance; }

    /**
     * 初始化下载通知
     */
    public void init(Context context) {
        // A failure during setup is logged and swallowed. Fields assigned before the failing step
        // keep their values, and later fields stay null.
        try {
            // Binding comes first, so the subscriptions exist even if a later setup step throws.
            onEventBind();
            this.mContext = context;

            downLoadNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            downLoadNotification = new NotificationCompat.Builder(mContext);
            downLoadNotification.setSmallIcon(android.R.drawable.stat_sys_download);
            downLoadIntent = new Intent("DOWNLOAD");
            // Tapping the notification starts an activity for the implicit "DOWNLOAD" action. Each
            // handler attaches this same PendingIntent again.
            downLoadPendingIntent = PendingIntent.getActivity(mContext, 0, downLoadIntent, 0);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
    }

    protected DownLoadFileInfo mDownLoadFileInfo;

    @BusEvent
    public void onDownLoadProgress(final IDownLoadClient_onDownLoadProgress_EventArgs event) {
        long total = event.getTotal();
        long progress = event.getProgress();

        // Shows a determinate progress bar with total as the maximum. For example, total 2048 and
        // progress 512 give a bar one quarter full. Both values are narrowed to int.
        downLoadNotification.setProgress((int) total, (int) progress, false);
        downLoadNotification.setContentIntent(downLoadPendingIntent);
        downLoadNotificationManager.notify(notifyId, downLoadNotification.build());
    }

    @BusEvent
    public void setNotificationInfo(final IDownLoadClient_setNotificationInfo_EventArgs event) {
        final DownLoadFileInfo downLoadFileInfo = event.getDownLoadFileInfo();

        // Null file info leaves the notification and the previous mDownLoadFileInfo unchanged.
        if (downLoadFileInfo == null)
            return;

        mDownLoadFileInfo = downLoadFileInfo;

        downLoadNotification.setTicker("开始下载  "+ downLoadFileInfo.fileName);
        downLoadNotification.setContentText(mDownLoadFileInfo.fileDescription);
        downLoadNotification.setContentIntent(downLoadPendingIntent);
        // If FP.empty reports the file name as empty, the title falls back to the download_start
        // string. The ticker above still concatenates fileName directly.
        downLoadNotification.setContentTitle(FP.empty(mDownLoadFileInfo.fileName) ? mContext.getString(R.string.download_start) : mDownLoadFileInfo.fileName);
        downLoadNotificationManager.notify(notifyId, downLoadNotification.build());
    }

    @BusEvent
    public void onDownLoadResult(final IDownLoadClient_onDownLoadResult_EventArgs event) {
        DownLoadResult downLoadResult = event.getDownLoadResult();

        // Only DownloadSuccess removes the notification. Any other result leaves the last posted
        // notification on screen.
        switch (downLoadResult) {
            case DownloadSuccess:
                downLoadNotificationManager.cancel(notifyId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused. Its bindEvent ignores repeated calls.
        if (mDownLoadNotificationSniperEventBinder == null)
            mDownLoadNotificationSniperEventBinder = new DownLoadNotification$$EventBinder();
        mDownLoadNotificationSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Unbinding happens only if onEventBind ever created the binder.
        if (mDownLoadNotificationSniperEventBinder != null)
            mDownLoadNotificationSniperEventBinder.unBindEvent();
    }
}
