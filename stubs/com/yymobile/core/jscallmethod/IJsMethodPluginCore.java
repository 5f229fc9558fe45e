// Stand-in for the host's JS method core interface (the plug-in's JsMethodPluginCoreImpl implements it).
package com.yymobile.core.jscallmethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;

public interface IJsMethodPluginCore {
    Map<String, IApiModule.IApiMethod> getUIMethods();

    Map<String, IApiModule.IApiMethod> getDataMethods();
}
