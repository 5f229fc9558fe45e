package com.yy.mobile.plugin.main.init;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onTaskAwardRedDotState_EventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobleOverDue_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_removeNoticeRequest_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.ui.community.RefreshTimer;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotStatusEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotStatusEvent;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.OpenPushPermissionUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.im.event.NewUnreadMsgEntranceCountEventArgs;

/**
 * Takes the host actions that PluginEntryPoint.mainEntry does not handle itself, and the host
 * events that the plug-in follows once the start-up has bound it (CoreManager.addClient). Of the
 * events, the home activity's state and the free-data notice are the plug-in's to act on; the
 * others (sign-in, badges and red dots, the live room's answers) belong to the host's screens and
 * are only logged.
 */
public class DelayTaskImpl implements EventCompat {
    private static final String TAG = "DelayTaskImpl";
    /**
     * The shared instance. Binding and unbinding act on its binder, so a second instance would
     * hold a binder of its own.
     */
    private static final DelayTaskImpl INSTANCE = new DelayTaskImpl();
    private EventBinder mDelayTaskImplSniperEventBinder;

    public static DelayTaskImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEventBind() {
        // The binder is made once and kept, so binding again after an unbind reuses it. bindEvent
        // runs on every call.
        if (mDelayTaskImplSniperEventBinder == null) {
            mDelayTaskImplSniperEventBinder = new DelayTaskImpl$$EventBinder();
        }
        mDelayTaskImplSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Unbinding before any bind does nothing, because no binder exists yet.
        if (mDelayTaskImplSniperEventBinder != null) {
            mDelayTaskImplSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Navigation actions route to the intent's data uri (a push's with routerType "push");
     * START_AUTHORITY_ACTIVITY opens the notification permission settings while notifications are
     * off. The other actions (search, tabs, the home's first load, the end of the host's start,
     * "not interested") are the work of the host's home screens and are only logged.
     */
    public void dispatcher(Activity activity, Intent intent, ViewGroup parentView) {
        String action = intent.getAction();
        // Logged before any branch, so actions that nothing handles still leave a trace.
        MLog.info(TAG, "dispatcher action: %s, data: %s", action, intent.getDataString());
        // A push navigates with routerType "push". The four other navigation actions pass null as
        // routerType.
        if ("RECEIVING_PUSH".equals(action)) {
            navigate(activity, intent.getData(), "push");
        } else if ("ACTION_KEY_NAVIGATION".equals(action) || "HANDLE_NAV".equals(action)
                || "EXECUTE_JUMP_ACTION".equals(action) || "CLICK_NOTIFICATION_RECT".equals(action)) {
            navigate(activity, intent.getData(), null);
        } else if ("START_AUTHORITY_ACTIVITY".equals(action)) {
            // Opens the settings only while notifications are off. When they are on, the action
            // does nothing.
            if (!NotificationsUtils.isNotificationEnable()) {
                OpenPushPermissionUtil.startNotificationManager();
            }
        }
    }

    private void navigate(Activity activity, Uri uri, String routerType) {
        // An intent without a data uri does nothing beyond the log line in dispatcher.
        if (uri != null) {
            // routerType goes along as a string extra of the navigation.
            ARouter.getInstance().build(uri).withString("routerType", routerType).navigation(activity);
        }
    }

    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs eventArgs) {
        MLog.info(TAG, "onLoginSucceed: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs eventArgs) {
        MLog.info(TAG, "onLogout: %s", eventArgs);
    }

    /**
     * Keeps whether the host's home activity is alive, for the plug-in's later checks.
     */
    @BusEvent
    public void homeActivityStateChanged(HostLifeCircleEvent event) {
        MLog.info(TAG, "homeActivityStateChanged: alive=%b", event.isAlive());
        RefreshTimer.saveMainActivityStatus(event.isAlive());
    }

    @BusEvent
    public void handlerNewUnreadMsgEntranceCount(NewUnreadMsgEntranceCountEventArgs eventArgs) {
        MLog.info(TAG, "handlerNewUnreadMsgEntranceCount: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onGetAnchorCoverCheckRsp(IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs eventArgs) {
        MLog.info(TAG, "onGetAnchorCoverCheckRsp: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onCouponRedPointChange(ICouponRedPointClient_onCouponRedPointChange_EventArgs eventArgs) {
        MLog.info(TAG, "onCouponRedPointChange: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onNobleOverDue(IEntIdentityClient_onNobleOverDue_EventArgs eventArgs) {
        MLog.info(TAG, "onNobleOverDue: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onAllTloveAnchor(ITrueLoveClient_onAllTloveAnchor_EventArgs eventArgs) {
        MLog.info(TAG, "onAllTloveAnchor: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onTaskAwardRedDotState(ICavalierClient_onTaskAwardRedDotState_EventArgs eventArgs) {
        MLog.info(TAG, "onTaskAwardRedDotState: %s", eventArgs);
    }

    @BusEvent(sync = true)
    public void onShoppingRedDotStatus(ShoppingRedDotStatusEvent event) {
        MLog.info(TAG, "onShoppingRedDotStatus: %b", event.isShow());
    }

    @BusEvent(sync = true)
    public void onHasConfigureRedDot(ConfigureRedDotStatusEvent event) {
        MLog.info(TAG, "onHasConfigureRedDot: %b", event.isShow());
    }

    @BusEvent(sync = true)
    public void onShowFreeDataErrorNotice(IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs eventArgs) {
        MLog.info(TAG, "onShowFreeDataErrorNotice: %s", eventArgs.getNotice());
        // The notice is passed to the toast without a null or empty check.
        SingleToastUtil.showToast(eventArgs.getNotice());
    }

    @BusEvent(sync = true)
    public void removeNoticeRequest(ILivePushClient_removeNoticeRequest_EventArgs eventArgs) {
        MLog.info(TAG, "removeNoticeRequest: %s", eventArgs);
    }
}
