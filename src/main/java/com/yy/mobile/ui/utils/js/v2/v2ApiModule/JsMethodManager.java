/*
 * Answers, by exact case-sensitive match, whether a method name is in the fixed UI method list or
 * in the data method list.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import java.util.ArrayList;
import java.util.List;

public class JsMethodManager {
    //Ui Module's methods
    private static List<String> uiModuleMethods = new ArrayList<String>() {{
        add("showCommonWebDialogStyle");
        add("dismissCommonWebDialog");
        add("dismissHWWebDialog");
        add("dismissFightPkRulesDialog");
    }};

    /**
     * Starts empty, and this class never adds to it.
     */
    private static List<String> dataModuleMethods = new ArrayList<>();

    static boolean isHasUiMethod(String methodName) {
        return uiModuleMethods.contains(methodName);
    }

    static boolean isHasDataMethod(String methodName) {
        return dataModuleMethods.contains(methodName);
    }

}
