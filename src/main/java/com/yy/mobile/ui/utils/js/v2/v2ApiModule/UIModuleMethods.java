/*
 * Builds a new map from method name to handler on each call. Its four handlers come from the
 * fields of one new LiveUiModule, so handlers in the same map share that instance.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's default "ui" methods, LiveUiModule's handler fields keyed by their methodName.
 */
public class UIModuleMethods {

    public Map<String, IApiModule.IApiMethod> getMethods() {
        LiveUiModule module = new LiveUiModule();
        Map<String, IApiModule.IApiMethod> methods = new HashMap<>();
        for (IApiModule.IApiMethod method : new IApiModule.IApiMethod[]{module.yyAnchorCreditPay,
                module.enableGoBackAndCloseModal, module.isParentsMode, module.showParentsModeDialog}) {
            // A later handler with the same methodName replaces an earlier one in the map.
            methods.put(method.methodName(), method);
        }
        return methods;
    }
}
