/*
 * Turns the config map into WebRedirectData by parsing its Web_Redirect_Config value when present;
 * that parse writes its results into WebConfig.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

public class WebRedirectBaseConfig$Parser implements DataParser<WebRedirectData> {
    @Override
    public WebRedirectData parse(Map<String, String> config) {
        Publess.gson();
        WebRedirectData data = new WebRedirectData();
        String value;
        // A missing key returns a fresh instance that was never parsed.
        if ((value = config.get("Web_Redirect_Config")) != null) {
            data.parse(value);
        }
        return data;
    }
}
