/*
 * Registers a WebRedirectBaseConfig under the WebRedirectData class key in the map given to
 * loadInto, so lookups by that class find this config.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class WebRedirectData$$Initializer implements PluginInitialization {

    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> config) {
        config.put(WebRedirectData.class, new WebRedirectBaseConfig());
    }

}
