/*
 * Sets up the union-main plugin when the plugin manager calls initialize, then routes the host's
 * intents by action string in mainEntry. ARouter fills the single INSTANCE's initalizer during
 * initialize. ARouter.init must run before inject, and inject before addPluginRouteMap. mainEntry
 * sends each known action to a core service, a navigation helper or RxBus. Any other non-null
 * action goes to DelayTaskImpl.
 */
package com.yy.mobile.plugin.pluginunionmain

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import com.alibaba.android.arouter.core.ARouterHook
import com.alibaba.android.arouter.facade.annotation.PluginInitalizer
import com.alibaba.android.arouter.facade.template.IPluginInitalizer
import com.alibaba.android.arouter.launcher.ARouter
import com.duowan.mobile.jsannotation.PluginInit
import com.duowan.mobile.main.kinds.Kinds
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`mainapi$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`pluginunionmain$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`yymobile_core$$$DartsFactory$$$proxy`
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.RxBus
import com.yy.mobile.YYMobileApp
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.entrypoint.annotation.LibEntryPoint
import com.yy.mobile.js.JsBinders
import com.yy.mobile.plugin.PluginEntryEvent
import com.yy.mobile.plugin.main.init.DelayTaskImpl
import com.yy.mobile.task.StartupManager
import com.yy.mobile.ui.home.utils.LivingHomeChannelUtils
import com.yy.mobile.ui.setting.FeatureManager
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.livepush.ILivePushCore
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yymobile.core.subscribe.ISubscribeCore

/**
 * Tag for mainEntry's logs; initialize logs under its own literal tag instead.
 */
private const val TAG = "pluginunionmainEntry"

/**
 * 插件主入口类，用于枢纽插件框架的
 * 初始化调用。
 *
 *
 * 注意！！该类被Small插件框架依赖引用,
 * 请保持类名等一致性！！
 *
 */
@PluginInit
@LibEntryPoint(priority = 2)
enum class PluginEntryPoint : IPluginEntryPoint {
    /**
     * The only instance, so the plugin framework and ARouter injection all work on this one object
     * and its initalizer field.
     */
    INSTANCE;

    /**
     * Null until ARouter.getInstance().inject(this) in initialize assigns it through the generated
     * Autowired class.
     */
    @PluginInitalizer
    @JvmField
    var initalizer: IPluginInitalizer? = null

    /**
     * The statements run in a fixed order: Darts factories first, then ARouter setup and route
     * registration, then JS binding, feature maps and startup tasks.
     */
    override fun initialize(manager: IPluginManager) {
        MLog.info("MainPluginEntryPoint", "initialize")
        PluginBus.get()
        dartsInitialize()

        // The `as Application` cast throws ClassCastException if the configured app context is not
        // an Application.
        YYMobileApp.gContext = BasicConfig.getInstance().appContext as Application
        ARouterHook.changeImplement()
        ARouter.init(BasicConfig.getInstance().appContext as Application)
        // Injection assigns initalizer, so it must come before the next line; swapping them would
        // pass null to addPluginRouteMap.
        ARouter.getInstance().inject(this)
        ARouter.getInstance().addPluginRouteMap(initalizer)
        JsBinders.initPlugin(this)
        Kinds.addFeatureMap(BuildConfig.KINDS_INJECT_NAME_ARRAY)
        FeatureManager.init()
        StartupManager.instance().start()
    }

    /**
     * Registers the three generated Darts factory proxies in one call; initialize invokes it
     * explicitly at startup.
     */
    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        DartsApi.init(
                `mainapi$$$DartsFactory$$$proxy`(),
                `pluginunionmain$$$DartsFactory$$$proxy`(),
                `yymobile_core$$$DartsFactory$$$proxy`()
        )
    }

    /**
     * Does nothing when the intent has no action; otherwise exactly one branch runs, matched by
     * exact string equality.
     */
    fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {
        val action = intent.action
        if (action != null) {
            MLog.info(TAG, "main entry action: %s", action)
            if (TextUtils.equals("RE_INVOKE_NOTICE_REQ", action)) {
                val livePushCore = CoreManager.getCore(ILivePushCore::class.java)
                livePushCore.reinvokeNoticeReq()
            } else if ("TASK_JOIN_CHANNEL" == action) {
                val bundle = intent.extras
                if (bundle != null) {
                    @Suppress("UNCHECKED_CAST")
                    val extendInfo = bundle.getSerializable("joinChannelInfo") as HashMap<String, String>?
                    if (extendInfo != null) {
                        LivingHomeChannelUtils.joinChannel(activity, extendInfo)
                    }
                }
            } else if (TextUtils.equals("QUERY_BOOK_ANCHOR_BATCH_REQ", action)) {
                // Falls back to 0 when the intent has no "userId" extra.
                val userChannel = intent.getLongExtra("userId", 0)
                @Suppress("UNCHECKED_CAST")
                val uidList = intent.getSerializableExtra("uidList") as ArrayList<Long>?
                if (LoginUtil.isLogined() && !FP.empty(uidList)) {
                    val subscribeCore = CoreManager.getCore(ISubscribeCore::class.java)
                    subscribeCore.queryBookAnchorBatchReq(userChannel, uidList)
                }
            } else if (TextUtils.equals("START_NEW_ACTIVITY", action)) {
                val strTargetActName = intent.getStringExtra("target_activity")
                // Any Throwable from building the component, starting the activity or sending the
                // statistic is logged and not rethrown.
                try {
                    if (!TextUtils.isEmpty(strTargetActName)) {
                        // The target class is resolved inside the calling activity's package,
                        // using the name from "target_activity".
                        val cmpName = ComponentName(activity, strTargetActName)
                        val targetIntent = Intent()
                        targetIntent.component = cmpName
                        // With a null activity no activity is started, but the QR statistic below
                        // can still be sent.
                        activity?.startActivity(targetIntent)
                    }
                    if (!TextUtils.isEmpty(strTargetActName)) {
                        // The statistic event is sent only when the target name contains
                        // "QrCodeScanActivity".
                        if (strTargetActName?.orEmpty()?.contains("QrCodeScanActivity")!!) {
                            val pro = Property()
                            pro.putString("key1", "3") //扫一扫
                            val reportUid = LoginUtil.getUid()
                            CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(reportUid, "53801",
                                    "0002", pro)
                        }
                    }
                } catch (e: Throwable) {
                    MLog.error(TAG, "%s", e)
                }
            } else if (TextUtils.equals("START_MAIN", action)) {
                // Broadcasts a PluginEntryEvent on the default RxBus instead of navigating
                // directly.
                val event = PluginEntryEvent("88", true)
                RxBus.getDefault().post(event)
            } else if (TextUtils.equals("START_H5_ACTIVITY", action)) {
                //进入插件H5页面传过来的url
                MLog.info(TAG, "START_H5_ACTIVITY")
                val h5Url = intent.getStringExtra("target_h5_url")
                // Uses the application context for navigation when no activity was passed.
                val navContext = activity ?: BasicConfig.getInstance().appContext
                NavigationUtils.toJSSupportedWebViewByApplication(navContext, h5Url)
            } else {
                // Every other non-null action, with the same activity, intent and parent view, is
                // passed to DelayTaskImpl.
                DelayTaskImpl.getInstance().dispatcher(activity, intent, parentView)
            }
        }
    }

    /**
     * Does nothing, so terminating the plugin releases none of the state set up in initialize.
     */
    override fun terminate(manager: IPluginManager) {

    }
}
