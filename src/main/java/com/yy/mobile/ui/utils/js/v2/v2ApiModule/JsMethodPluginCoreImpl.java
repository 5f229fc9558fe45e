/*
 * Holds two name-to-IApiMethod maps, UI and data, which callers fill through the add methods and
 * read through the getters.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import java.util.HashMap;
import java.util.Map;

@DartsRegister(dependent = IJsMethodPluginCore.class)
public class JsMethodPluginCoreImpl implements IJsMethodPluginCore {
    Map<String, IApiModule.IApiMethod> uiMethods = new HashMap<>();
    Map<String, IApiModule.IApiMethod> dataMethods = new HashMap<>();

    public void addUIMethods(Map<String, IApiModule.IApiMethod> impl) {
        // putAll replaces any handler already stored under the same name.
        uiMethods.putAll(impl);
    }

    public void addDataMethods(Map<String, IApiModule.IApiMethod> apiMethods) {
        dataMethods.putAll(apiMethods);
    }

    @Override
    public Map<String, IApiModule.IApiMethod> getUIMethods() {
        // Returns the live map, not a copy, so callers see later additions and their own changes
        // reach this object.
        return uiMethods;
    }

    @Override
    public Map<String, IApiModule.IApiMethod> getDataMethods() {
        return dataMethods;
    }
}
