/*
 * Answers the web page's "device" JS module through one shared instance. invoke hands each call to
 * a finder scoped to the "device" name. When the finder reports no matching method, invoke returns
 * the JSON of ResultData(-1) instead of the sentinel.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class DeviceModule implements EventCompat, IApiModule {
    /**
     * MODULE_NAME is a compile-time constant, so using it before its declaration still passes
     * "device".
     */
    private JsModuleFinder finder = new JsModuleFinder(MODULE_NAME);
    public static final String MODULE_NAME = "device";

    @Override
    public void onEventBind() {

    }

    @Override
    public void onEventUnBind() {

    }

    private DeviceModule() {
    }

    private static DeviceModule _Instance = null;

    /**
     * Synchronized lazy creation yields a single instance even if several threads ask at once.
     */
    public static synchronized DeviceModule sharedInstance() {
        if (null == _Instance) {
            _Instance = new DeviceModule();
        }

        return _Instance;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String param, IJSCallback callback) {
        String returnValue = finder.invoke(method, param, callback, null);
        // The finder's not-found sentinel is turned into a JSON error result with code -1, so the
        // page never sees the sentinel itself.
        if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
            return JsonParser.toJson(new ResultData(-1));
        } else {
            return returnValue;
        }
    }

    @Override
    public void release() {
        if (finder != null) {
            finder.release();
        }
    }
}
