// Stand-in for the host store's action that adds a plug-in's ui JS methods to the host state.
package com.yy.mobile.model.action;

import com.yy.mobile.model.Action;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;

public class AddUiModuleApiMethodAction implements Action<Void> {
    private final Map<String, IApiModule.IApiMethod> methods;

    public AddUiModuleApiMethodAction(Map<String, IApiModule.IApiMethod> methods) {
        this.methods = methods;
    }

    public Map<String, IApiModule.IApiMethod> getMethods() {
        return methods;
    }
}
