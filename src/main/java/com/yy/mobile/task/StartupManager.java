package com.yy.mobile.task;

import com.example.configcenter.Publess;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.init.DelayTaskImpl;
import com.yy.mobile.ui.notify.LoginForPushReceiver;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MainJsApiModuleManager;
import com.yy.mobile.ui.utils.EnvManager;
import com.yy.mobile.ui.webviewutil.WebRedirectData$$Initializer;
import com.yy.mobile.ui.ylink.YLink;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;

/**
 * Runs the plug-in's start-up: the steps of StepMsgDef whose code this plug-in holds, in that
 * order (the others are the host's), then the deferred work of LazyRun.
 */
public class StartupManager {
    private static final String TAG = "StartupManager";
    private static final StartupManager INSTANCE = new StartupManager();

    public static StartupManager instance() {
        return INSTANCE;
    }

    public void start() {
        step(StepMsgDef.MSG_STEP_DISPATCH_APPID, "environment and app id");
        new EnvManager().startCheck();
        step(StepMsgDef.MSG_STEP_INIT_JS_BINDER, "js methods");
        MainJsApiModuleManager.INSTANCE.addMethod();
        step(StepMsgDef.MSG_STEP_YLINK_INIT, "ylink");
        YLink.init();
        step(StepMsgDef.MSG_STEP_FORE_BACKGROUND_CORE_INIT, "delay tasks");
        CoreManager.addClient(DelayTaskImpl.getInstance());
        step(StepMsgDef.MSG_STEP_REQUEST_BASE_DATA, "push login");
        LoginForPushReceiver.init();
        step(StepMsgDef.MSG_STEP_WEB_REDIRECT_CONFIG, "web redirect config");
        Publess.init(new WebRedirectData$$Initializer());
        new LazyRun(BasicConfig.getInstance().getAppContext()).run();
    }

    private static void step(int id, String name) {
        MLog.info(TAG, "start-up step %d: %s", id, name);
    }
}
