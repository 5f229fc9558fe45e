/*
 * Groups four unrelated script methods of the `ui` module: anchor credit payment, close-button
 * control, a parent-mode query, and a dialog for restricted recharges. Apart from the pay call,
 * each method answers synchronously. The only state shared between calls is the lazily built
 * dialog manager used by showParentsModeDialog.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ParentsModeTipInfo;
import com.yymobile.core.Proxy.ILivePluginProxy;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.json.JSONObject;

public class LiveUi {
    private static final String TAG = "LiveUi";
    /**
     * Created on the first call that has a non-null cross-process context, then reused. Contexts
     * passed on later calls are ignored.
     */
    private DialogLinkManager dialogLinkManager;

    /**
     * Always returns the serialized string "-1". Any real answer reaches the page only through the
     * callback handed to the pay core.
     */
    @JsMethod(module = "ui", methodName = "YYAnchorCreditPay")
    public String yyAnchorCreditPay(@Param(type = ParamType.JSON_PARAM) String json,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int type = jsonObj.optInt("paytype", -1);
            String respone = jsonObj.optString("payInfo");
            // A missing `paytype` reads as -1 and is only logged. In that case the callback is
            // never called.
            if (type == -1) {
                MLog.info(TAG, "params is error!");
            } else {
                // The core is looked up twice. If no pay core is registered, the request is
                // dropped without a callback.
                if (ICoreManagerBase.getCore(IPayCore.class) != null) {
                    ICoreManagerBase.getCore(IPayCore.class).commonPayMethod(type, respone, callback);
                }
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return JsonParser.toJson("-1");
    }

    /**
     * Posts a WebCloseButtonSettingEvent whose `enable` flag defaults to false when absent. The
     * return value is always the serialized "-1".
     */
    @JsMethod(module = "ui", methodName = "enableGoBackAndCloseModal")
    public String enableGoBackAndCloseModal(
            @Param(type = ParamType.JSON_PARAM) String json,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            boolean enable = jsonObj.optBoolean("enable", false);
            WebCloseButtonSettingEvent event = new WebCloseButtonSettingEvent(enable);
            RxBus.getDefault().post(event);
            // Reached only if parsing succeeded, so a malformed argument produces no callback at
            // all.
            if (callback != null) {
                callback.invokeCallback("");
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        return JsonParser.toJson("-1");
    }

    /**
     * Reads the parent-mode flag from the live plugin proxy as a string. It falls back to "false"
     * when the proxy is missing or returns an empty value.
     */
    @JsMethod(module = "ui", methodName = "isParentMode")
    public String isParentMode(@Param(type = ParamType.JSON_PARAM) String json,
                               @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        String ret = "false";
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            ret = ICoreManagerBase.getCore(ILivePluginProxy.class).object2string("cmdIsParentsMode");
            if (FP.empty(ret)) {
                ret = "false";
            }
        }

        if (callback != null) {
            // Unlike the other methods, this passes the raw string with no quotes and no JSON
            // encoding.
            callback.invokeCallback(ret);
        }

        return ret;
    }

    /**
     * 弹出未成年人充值限制的弹窗
     *
     * @param param    携带参数
     * @param callback Js回调方法
     * @return 返回给H5的数据
     */
    @JsMethod(module = "ui", methodName = "showParentsModeDialog")
    public String showParentsModeDialog(@Param(type = ParamType.JSON_PARAM) String param,
                                        @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                                        @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context crossProcessContext) {
        // A parse failure or an empty `content` leaves the tip info at its defaults. The dialog is
        // still shown.
        String content = "";
        ParentsModeTipInfo parentsModeTipInfo = new ParentsModeTipInfo();
        try {
            JSONObject jsonObj = new JSONObject(param);
            content = jsonObj.optString("content");
            if (!FP.empty(content)) {
                parentsModeTipInfo.setContent(content);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        if (crossProcessContext != null) {
            if (dialogLinkManager == null) {
                dialogLinkManager = new DialogLinkManager(crossProcessContext);
            }
            // Blocks a second dialog while one is open. The statistic event is sent only when a
            // dialog is actually shown.
            if (!dialogLinkManager.isDialogShowing()) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51412", "0004");
                dialogLinkManager.showTitleAndMessageOkDialog(parentsModeTipInfo.getTitle(), parentsModeTipInfo.getMsgContent(), parentsModeTipInfo.getOkLableStr(), false, false, new DialogLinkManager.OkDialogListener() {
                    @Override
                    public void onOk() {
                        // The listener closes over the field rather than a local, so it dismisses
                        // whatever dialog the shared manager holds.
                        dialogLinkManager.dismissDialog();
                    }
                });
            }
        }

        if (callback != null) {
            // The callback and the return value both report "0" whether or not a dialog was shown.
            callback.invokeCallback("0");
        }

        return JsonParser.toJson("0");
    }
}
