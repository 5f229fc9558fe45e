/*
 * Describes the WebRedirectData config to the config center: an empty instance as the default, its
 * bss code and name, and the parser that reads its map.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class WebRedirectBaseConfig extends BaseConfig<WebRedirectData> {

    @Override
    protected WebRedirectData defaultValue() {
        return new WebRedirectData();
    }

    @Override
    public String getBssCode() {
        // Matches the bssCode and name in the annotation on WebRedirectData.
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "WebRedirectBaseConfig";
    }

    @Override
    public DataParser<WebRedirectData> dataParser() {
        return new WebRedirectBaseConfig$Parser();
    }

}
