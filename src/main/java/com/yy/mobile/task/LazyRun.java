/*
 * Runs a batch of deferred startup work in a fixed order. It sets storage directory names,
 * classifies the device into a phone type, obtains a set of core services and attaches debug-only
 * overlays when preference flags ask for them. It then reports device info and an app-start event
 * and configures the IM cache directories. Main-thread work is posted rather than run inline, and
 * some tasks are scheduled through YYTaskExecutor, so their effects land after run returns.
 */
package com.yy.mobile.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.yy.mobile.YYMobileApp;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.memoryrecycle.drawablerecycle.DrawableRecycler;
import com.yy.mobile.richtext.media.ImCacheSetting;
import com.yy.mobile.ui.setting.DownLoadNotification;
import com.yy.mobile.ui.subscribebroadcast.ISubscribeBroadcastCore;
import com.yy.mobile.ui.widget.fps.FpsView;
import com.yy.mobile.ui.widget.reportbug.ReportBugView;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SystemUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.AppConstants;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.broadcastgroup.PComSubBcGroupCore;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveReplayCore;
import com.yymobile.core.performancemonitor.PerformanceMonitorSwitchController;
import com.yymobile.core.reportdeviceinfo.ReportDeviceCore;
import com.yymobile.core.sensitivewords.ISensitiveWordsCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A Runnable, so the caller chooses the thread and moment the batch runs; all work happens in run.
 */
public class LazyRun implements Runnable {
    private static final String TAG = "LazyRun";

    /**
     * Used for system services, the notification init and the dp-to-pixel conversions; the report
     * bug overlay and the device report use app-wide contexts instead.
     */
    private Context mContext;
    public static final String IM_IMG_CACHE_DIR = AppConstants.IM_IMG_CACHE_DIR;
    public static final String IM_VOICE_CACHE_DIR = AppConstants.IM_VOICE_CACHE_DIR;

    LazyRun(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void run() {
        // Start of the timing logged near the end; it covers only the synchronous steps, not the
        // posted or scheduled tasks.
        long startTime = System.currentTimeMillis();

        DownLoadNotification.instance().init(mContext);
        // Each directory is the top-level directory name from CoreManager plus the separator and a
        // fixed subfolder, such as turntable.
        BasicConfig.getInstance().setTurnTableDir(CoreManager.YYMOBILE_DIR_NAME + File.separator + "turntable");
        BasicConfig.getInstance().setBigGiftEffectDir(CoreManager.YYMOBILE_DIR_NAME + File.separator + "bigGiftEffect");
        BasicConfig.getInstance().setGiftAnimationDir(CoreManager.YYMOBILE_DIR_NAME + File.separator + "giftanimation");
        // Runs before core init; it reads memory info here but sets the type later on the main
        // thread.
        setPhoneType();
        coreManagerInit();
        // Each overlay needs both a debuggable build and its own preference flag, which defaults
        // to false when never stored.
        if (BasicConfig.getInstance().isDebuggable() && CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_FPS", false)) {
            FpsView.instance(mContext, mContext.getPackageName()).addToStage(0, (int) ResolutionUtils.convertDpToPixel(50, mContext), (int) ResolutionUtils.convertDpToPixel(100, mContext), (int) ResolutionUtils.convertDpToPixel(50, mContext));
        }
        if (BasicConfig.getInstance().isDebuggable() && CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", false)) {
            ReportBugView.instance(YYMobileApp.gContext, YYMobileApp.gContext.getPackageName()).addToStage(0, (int) ResolutionUtils.convertDpToPixel(50, mContext), (int) ResolutionUtils.convertDpToPixel(100, mContext), (int) ResolutionUtils.convertDpToPixel(50, mContext));
        }
        if (BasicConfig.getInstance().isDebuggable() && CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false)) {
            ICoreManagerBase.getCore(ILivePluginCore.class).addToStage();
        }


        SystemUtils.fixMediaSessionLegacyHelper();

        logInfo();

        // At most one device report goes out per run: the first report while its flag is unset,
        // otherwise the second stay report while its own flag is unset; once both flags are true,
        // nothing is sent.
        if (!CommonPref.instance().getBoolean("reportedDeviceInfo", false)) {
            MLog.info(TAG, "reportDeviceInfo");
            CoreFactory.getCore(ReportDeviceCore.class).reportDeviceInfo(BasicConfig.getInstance().getAppContext());
        } else if (!CommonPref.instance().getBoolean("reportedSecondDeviceInfo", false)) {
            CoreFactory.getCore(ReportDeviceCore.class).reportSecondStayDeviceInfo(BasicConfig.getInstance().getAppContext());
        }

        ImCacheSetting.instance().init(IM_IMG_CACHE_DIR,IM_VOICE_CACHE_DIR);

        statisAppStart();

        // Posted with a 5000 ms delay argument, so the monitor hears that startup finished well
        // after this method has returned.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                PerformanceMonitorSwitchController.onStartupFinished();
            }
        }, 5000);

        long costTime = (System.currentTimeMillis() - startTime);
        MLog.info(TAG, "LazyRun cost : " + costTime);

        // Sets the recycler from the monitor switch first; the debug test switch below can only
        // turn it off afterwards.
        DrawableRecycler.updateSwitch(PerformanceMonitorSwitchController.isAutoRecycleDrawableSwitchOn());

        initAutoRecycleDrawableTestSwitch();

    }

    /**
     * 测试用
     */
    private void initAutoRecycleDrawableTestSwitch() {
        // Only debuggable builds look for the flag file.
        if (BasicConfig.getInstance().isDebuggable()) {
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The file's presence is the whole signal and its contents are never read;
                    // without it, the switch keeps the value set in run.
                    File closeFlagFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "autorecycleclose.txt");
                    if (closeFlagFile.exists()) {
                        DrawableRecycler.updateSwitch(false);   //测试用途
                    }
                }
            }, 600);
        }
    }

    private void logInfo() {
        MLog.info(TAG, "YYVersion:" + VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).aboutDisplayName(BasicConfig.getInstance().getAppContext()));
    }


    private void statisAppStart(){
        // A single-entry map, so the initial capacity is 1; key1 marks this event as START.
        Map<String, String> topSidPerformanceStatistic = new HashMap<String, String>(1);
        topSidPerformanceStatistic.put("key1", "START");
        long uid = LoginUtil.getUid();
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(uid, "52002", "0001", topSidPerformanceStatistic);
        if (!MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "EVENT_ID_PERF_MONITOR, app start,userId=%d ", uid);
        }
    }


    private void setPhoneType() {
        // Memory info is captured on the calling thread into a final object that the posted
        // runnable reads.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // -1 means no type has been set yet; any other value of defaultPhoneType skips
                // classification.
                if(BasicConfig.getInstance().defaultPhoneType == -1) {
                    try {
                        // phone type by API level and total memory (1 GB threshold)
                        int api = android.os.Build.VERSION.SDK_INT;
                        // Types rise with API level and memory, with 1 GiB as the cut: API 18 with
                        // 2 GiB gives 1, a newer non-Xiaomi device with 1 GiB gives 1, and a newer
                        // Xiaomi device with 1 GiB gives 0.
                        if (api < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            BasicConfig.getInstance().setPhoneType(0);
                        } else if (api == android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            BasicConfig.getInstance().setPhoneType(mi.totalMem <= (1024l * 1024l * 1024l) ? 0 : 1);
                        } else if (api > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            if(android.os.Build.MANUFACTURER.equals("Xiaomi")) {
                                BasicConfig.getInstance().setPhoneType(mi.totalMem <= (1024l * 1024l * 1024l) ? 0 : 2);
                            } else {
                                BasicConfig.getInstance().setPhoneType(mi.totalMem <= (1024l * 1024l * 1024l) ? 1 : 2);
                            }
                        }
                        // Memory is left out of the log below API 18, since those devices are
                        // classified by API level alone.
                        if (api < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            MLog.info(TAG, "=api" + api + " the phone type is:" + BasicConfig.getInstance().phoneType);
                        } else {
                            MLog.info(TAG, "=api" + api + " the phone type is:" + BasicConfig.getInstance().phoneType
                                    + ":" + mi.totalMem);
                        }
                    } catch (Exception e) {
                        // Any exception during classification or logging falls back to type 0.
                        MLog.error(TAG, e);
                        BasicConfig.getInstance().setPhoneType(0);
                    }
                }
            }
        });
    }

    private void coreManagerInit() {
        // Most return values here are discarded, so each call matters only for what getCore does
        // when asked for that core; CoreFactory and CoreManager are both used as lookups.
        CoreFactory.getCore(ISettingCore.class);
        CoreFactory.getCore(ISubscribeBroadcastCore.class);
        // The only call here that acts on a core rather than just obtaining it.
        CoreManager.getCore(ISettingCore.class).delayCacheShrink();
        CoreManager.getCore(IArtistCore.class);
        CoreFactory.getCore(ILivePushCore.class);
        CoreManager.getCore(ISensitiveWordsCore.class);
        CoreManager.getCore(IMobileLiveReplayCore.class);
        CoreManager.getCore(PComSubBcGroupCore.class);
    }

}
