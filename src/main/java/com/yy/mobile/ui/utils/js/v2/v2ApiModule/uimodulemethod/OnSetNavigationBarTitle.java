/*
 * Handles the page's ui.setNavigationBarTitle call by giving JsMethodUtil.runOnUiThread a runnable
 * that parses the JSON argument and passes its title to the web API found through uiJsParam. The
 * ResultData is serialized right after scheduling, so it never reflects whether the title was set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnSetNavigationBarTitle {
    private static final String TAG = "OnSetNavigationBarTitle";

    @JsMethod(module = "ui", methodName = "setNavigationBarTitle")
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String param,
                     @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback){
        MLog.info("jsdebug", "invoke onSetNavigationBarTitle：" + param);
        ResultData resultData = new ResultData();
        JsMethodUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(param);

                    // getString throws when title is absent, and the catch below logs it, so no
                    // title is set in that case.
                    if (jsonObject.getString("title") != null) {
                        // Without an available web API for this uiJsParam, the title is parsed but
                        // not applied.
                        if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                            JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationBarTitle(jsonObject.getString("title"));
                        }
                    }
                } catch (Exception e) {
                    // Every failure inside the runnable, such as malformed JSON, is only logged
                    // and cannot change resultData.
                    MLog.error(TAG, "error jsSupportWebAcitivity is null", e);
                }
            }
        });
        if (jsCallback != null) {
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }
}
