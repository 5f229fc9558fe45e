// Stand-in for the host's ylink bridge registry: keeps each API's implementation class and hands out one instance of it.
package com.yy.mobile.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;
import com.yymobile.core.plugincenter.PluginCenterApiExtend;
import com.yymobile.core.plugincenter.PluginCenterApiExtendImpl;

import java.util.HashMap;
import java.util.Map;

public final class CoreApiManager {
    private static final CoreApiManager INSTANCE = new CoreApiManager();
    private final Map<Class<?>, Class<? extends BaseApi>> impls = new HashMap<>();
    private final Map<Class<?>, BaseApi> apis = new HashMap<>();

    private CoreApiManager() {
        // the host's own API; the plug-in's come from YLink.init()
        putApi(PluginCenterApiExtend.class, PluginCenterApiExtendImpl.class);
    }

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    /** A later registration of the same API replaces the earlier one. */
    public synchronized void putApi(Class<? extends BaseApi> key, Class<? extends BaseApi> impl) {
        impls.put(key, impl);
        apis.remove(key);
    }

    /** The API's one instance, created on first use; null when nothing is registered for it. */
    public synchronized <T extends BaseApi> T getApi(Class<T> key) {
        BaseApi api = apis.get(key);
        Class<? extends BaseApi> impl = impls.get(key);
        if (api == null && impl != null) {
            try {
                api = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + impl.getName(), e);
            }
            apis.put(key, api);
        }
        return key.cast(api);
    }

    /** The activity the user is on now, if any. */
    public Activity getActivity() {
        return GlobalActivityManager.INSTANCE.getCurrentActivity();
    }
}
