// Stand-in for the Darts factory generated in the host's main API module: registers the main app's cores.
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.permission.AndroidPermission;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yy.mobile.ui.chatemotion.uicore.IBaseChatEmotionCore;
import com.yy.mobile.ui.subscribebroadcast.ISubscribeBroadcastCore;
import com.yymobile.core.Proxy.ILivePluginProxy;
import com.yymobile.core.Proxy.LivePluginProxyImpl;
import com.yymobile.core.basicfunction.BasicFunctionCoreImpl;
import com.yymobile.core.chatemotion.ChatEmotionCoreImpl;
import com.yymobile.core.subscribebroadcast.SubscribeBroadcastCoreImpl;

import java.util.Map;
import java.util.function.Supplier;

public class mainapi$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void register(Map<Class<?>, Supplier<?>> registry) {
        registry.put(IBasicFunctionCore.class, BasicFunctionCoreImpl::new);
        registry.put(IBaseChatEmotionCore.class, ChatEmotionCoreImpl::new);
        registry.put(ISubscribeBroadcastCore.class, SubscribeBroadcastCoreImpl::new);
        registry.put(ILivePluginProxy.class, LivePluginProxyImpl::new);
        registry.put(AndroidPermission.class, AndroidPermission::new);
    }
}
