/*
 * Handlers for "device" JS methods that report app, system and environment facts. Each handler
 * computes its value, JSON-encodes it, and returns that string synchronously. If the page gave a
 * callback, the handler also passes it the same value, in most cases wrapped in single quotes. The
 * page can therefore read the result either from the return value or from the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceJsUtil;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class ApplicationInfo {
    @JsMethod(module = "device", methodName = "appVersion")
    public String appVersion(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // The version name is taken from the app context's version info through
        // getVersionNameWithoutSnapshot.
        String appVersion = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(appVersion) + "'");

        return JsonParser.toJson(appVersion);
    }

    @JsMethod(module = "device", methodName = "appBuild")
    public String appBuild(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // Reads the same version name as appVersion, so both methods return identical text.
        String appVersion = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(appVersion) + "'");

        return JsonParser.toJson(appVersion);
    }

    @JsMethod(module = "device", methodName = "systemName")
    public String systemName(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson("Android") + "'");

        return JsonParser.toJson("Android");
    }

    @JsMethod(module = "device", methodName = "systemVersion")
    public String systemVersion(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Build.VERSION.RELEASE is the platform's user-visible release string.
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(Build.VERSION.RELEASE) + "'");

        return JsonParser.toJson(Build.VERSION.RELEASE);
    }

    @JsMethod(module = "device", methodName = "isMobileYY")
    public String isMobileYY(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson("true") + "'");

        return JsonParser.toJson("true");
    }

    @JsMethod(module = "device", methodName = "networkStatus")
    public String networkStatus(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The integer state is turned into a string before encoding, so a state of 2 reaches the
        // page as the JSON string "2".
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(DeviceJsUtil.getNetState() + "") + "'");

        return JsonParser.toJson(DeviceJsUtil.getNetState() + "");
    }

    @JsMethod(module = "device", methodName = "environment")
    public String environment(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        String environmentName = "Online";
        // Dev and Test settings both report "Preview"; every other setting reports "Online".
        if (EnvUriSetting.getUriSetting() == EnvUriSetting.Dev || EnvUriSetting.getUriSetting() == EnvUriSetting.Test)
            environmentName = "Preview";


        MLog.info("DeviceModule", "environment1:" + environmentName);

        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(environmentName) + "'");

        return JsonParser.toJson(environmentName);
    }

    @JsMethod(module = "device", methodName = "isMobileOnePiece")
    public String isMobileOnePiece(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // The callback gets the JSON text without the single-quote wrapping used by the other
        // handlers.
        if (callback != null)
            callback.invokeCallback(JsonParser.toJson("false"));

        return JsonParser.toJson("false");
    }

    @JsMethod(module = "device", methodName = "hdid")
    public String hdid(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // The hdid comes from the statistic core at the time of each call.
        String hdid = ICoreManagerBase.getCore(IHiidoStatisticCore.class).getHdid();

        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson(hdid) + "'");

        return JsonParser.toJson(hdid);
    }

    @JsMethod(module = "device", methodName = "getAppId")
    public String getAppId(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // A fixed string, identical on every device.
        if (callback != null)
            callback.invokeCallback("'" + JsonParser.toJson("xiaomi") + "'");

        return JsonParser.toJson("xiaomi");
    }
}
