// Stand-in for the host store's state: the host's main activity and the ui JS methods the plug-ins added.
package com.yy.mobile.model.store;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HostState {
    final Map<String, IApiModule.IApiMethod> uiModuleApiMethods = new ConcurrentHashMap<>();
    volatile WeakReference<FragmentActivity> mainActivity = new WeakReference<>(null);

    public Map<String, IApiModule.IApiMethod> getUiModuleApiMethods() {
        return uiModuleApiMethods;
    }

    public FragmentActivity getMainActivity() {
        return mainActivity.get();
    }

    public Class<? extends Activity> getMainActivityClass() {
        FragmentActivity activity = mainActivity.get();
        return activity == null ? null : activity.getClass();
    }
}
