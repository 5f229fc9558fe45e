/*
 * Parses the redirect config JSON and copies each entry of its WebBlackListConfig array, as a
 * string, into the WebConfig singleton at the same index.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

@BssConfig(name = "WebRedirectBaseConfig", bssCode = "mobyy-base")
public class WebRedirectData {

    public static final String TAG = "WebRedirectBaseConfig";

    @BssValue(property = "Web_Redirect_Config")
    public void parse(String infos) {
        try {
            JSONObject object = new JSONObject(infos);
            JSONArray webBlackListConfig = object.optJSONArray("WebBlackListConfig");
            // If the array is missing, optJSONArray returns null and length() throws, which ends
            // in the catch; entries written before any failure stay written.
            for (int idx = 0;idx < webBlackListConfig.length() ;idx++) {
                WebConfig.getInstance().setBlackNameListItem(idx,webBlackListConfig.get(idx).toString());
            }
        } catch (Exception e) {
            MLog.info(TAG,"parser error!");
        }
    }
}
