/*
 * Holds IApiMethod handlers as public fields, each answering one method name given a JSON
 * parameter string, a callback and a context, and passing the request on to a core service, the
 * default RxBus or a dialog. Handlers that parse paramStr catch and log any exception and still
 * return their fixed value. The only shared state is dialogLinkManager, which the dialog handler
 * creates on first use and reuses afterwards.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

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

public class LiveUiModule{

    public static final String TAG = "LiveUiModule";

    private DialogLinkManager dialogLinkManager;

    public IApiModule.IApiMethod yyAnchorCreditPay = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "YYAnchorCreditPay";
        }

        @Override
        public String invoke(String paramStr, IApiModule.IJSCallback callback, Context act) {

            try {
                // Malformed paramStr throws here; the exception is logged, no pay call is made and
                // the fixed result below is still returned.
                JSONObject object = new JSONObject(paramStr);
                // A missing paytype reads as -1 and is only logged; for example
                // {"paytype":2,"payInfo":"abc"} calls commonPayMethod(2, "abc", callback).
                int type = object.optInt("paytype", -1);
                String respone = object.optString("payInfo");
                if (type == -1) {
                    MLog.info(TAG, "params is error!");
                } else {
                    if (ICoreManagerBase.getCore(IPayCore.class) != null) {
                        // The callback goes to the pay core; this handler does not call it itself.
                        ICoreManagerBase.getCore(IPayCore.class).commonPayMethod(type, respone, callback);
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
            // Same value whatever the outcome, so the return does not report success.
            return JsonParser.toJson("-1");
        }
    };

    public IApiModule.IApiMethod enableGoBackAndCloseModal = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "enableGoBackAndCloseModal";
        }

        @Override
        public String invoke(String paramStr, IApiModule.IJSCallback callback, Context act) {

            try {
                JSONObject object = new JSONObject(paramStr);
                // A missing enable reads as false.
                boolean enable = object.optBoolean("enable", false);

                WebCloseButtonSettingEvent event = new WebCloseButtonSettingEvent(enable);
                // The callback gets an empty string only after the event is posted; a parse
                // failure skips both.
                RxBus.getDefault().post(event);
                if (callback != null) {
                    callback.invokeCallback("");
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
            return JsonParser.toJson("-1");
        }
    };

    /**
     * @desc 开关控制 活动页显示青少年模式
     */
    public IApiModule.IApiMethod isParentsMode = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            // The page-facing name is isParentMode, not the field name.
            return "isParentMode";
        }

        @Override
        public String invoke(String paramStr, IApiModule.IJSCallback callback, Context activity) {
            // Stays false when no ILivePluginProxy core is available; paramStr is not read.
            String ret = "false";
            if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
                ret = ICoreManagerBase.getCore(ILivePluginProxy.class).object2string("cmdIsParentsMode");
                if (FP.empty(ret))
                    ret = "false";
            }

            if (callback != null) {
                // The callback and the return value carry the same string.
                callback.invokeCallback(ret);
            }
            return ret;
        }
    };

    public IApiModule.IApiMethod showParentsModeDialog = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "showParentsModeDialog";
        }

        @Override
        public String invoke(String paramStr, IApiModule.IJSCallback callback, Context activity) {
            String tip = "";
            ParentsModeTipInfo parentsModeTipInfo = new ParentsModeTipInfo();
            try {
                JSONObject object = new JSONObject(paramStr);
                // Content is set only when non-empty; otherwise the tip info keeps its own. A
                // parse failure is logged and the dialog is still shown.
                tip = object.optString("content");
                if (!FP.empty(tip)) {
                    parentsModeTipInfo.setContent(tip);
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
            // With a null context nothing is shown, but the callback and return still report 0.
            if (activity != null) {
                // Bound to the first non-null context; later calls reuse it even with a different
                // context.
                if (dialogLinkManager == null) {
                    dialogLinkManager = new DialogLinkManager(activity);
                }
                // Skips both the statistic and the dialog while isDialogShowing returns true.
                if (!dialogLinkManager.isDialogShowing()) {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51412", "0004");
                    dialogLinkManager.showTitleAndMessageOkDialog(
                            parentsModeTipInfo.getTitle(),
                            parentsModeTipInfo.getMsgContent(),
                            parentsModeTipInfo.getOkLableStr(),
                            false, false, new DialogLinkManager.OkDialogListener() {
                                @Override
                                public void onOk() {
                                    dialogLinkManager.dismissDialog();
                                }
                            });
                }
            }
            if (callback != null) {
                callback.invokeCallback("0");
            }
            return JsonParser.toJson("0");
        }
    };

}
