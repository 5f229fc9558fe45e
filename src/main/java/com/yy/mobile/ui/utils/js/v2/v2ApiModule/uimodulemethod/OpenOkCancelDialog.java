/*
 * Handles "ui.openOkCancelDialog". It parses a title, a message and an optional buttons array from
 * JSON, then shows an OkCancelTitleDialog through the shared dialog manager. The user's choice
 * comes back later through the callback as a quoted JSON string, with index 0 for cancel and 1 for
 * ok, and each listener closes the dialog after answering. The method itself returns "true"
 * whether or not the JSON parsed or the dialog was shown.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.dialog.OkCancelTitleDialog;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenOkCancelDialog {
    private static final String TAG = "OpenOkCancelDialog";

    @JsMethod(module = "ui", methodName = "openOkCancelDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String data, @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        final DialogLinkManager dialogManager = JsMethodUtil.getDialogLinkManager(null);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.optString("title", "");
            String message = jsonObject.optString("message", "");
            // If "buttons" is absent this is null, and the dialog keeps its own button labels.
            JSONArray buttons = jsonObject.optJSONArray("buttons");
            String cancel = "";
            String ok = "";
            // Element 0 is the cancel label and element 1 the ok label. Example: ["No","Yes"]
            // gives cancel "No" and ok "Yes", while ["No"] leaves ok as "".
            if (buttons != null && buttons.length() > 0) {
                cancel = buttons.optString(0);
            }
            if (buttons != null && buttons.length() > 1) {
                ok = buttons.optString(1);
            }
            // Without a dialog manager nothing is shown and the callback is never called, yet the
            // page still receives "true".
            if (dialogManager != null) {
                // The constructor takes the ok label before the cancel label, which is the reverse
                // of their order in the buttons array.
                dialogManager.showDialog(new OkCancelTitleDialog(title, message, ok, 0, cancel, 0, true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        try {
                            JSONObject result = new JSONObject();
                            result.put("index", 0);
                            result.put("error", "");
                            if (callback != null) {
                                // JSONObject.quote turns the result into a JSON string literal
                                // such as "{\"index\":0,\"error\":\"\"}", so the page receives a
                                // string it must parse.
                                callback.invokeCallback(JSONObject.quote(result.toString()));
                            }
                        } catch (JSONException e) {
                            MLog.error(TAG, "openOkCancelDialog onCancel", e);
                        }
                        // Dismissal runs after the catch, so the dialog closes on a button press
                        // even if building the result failed.
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        try {
                            JSONObject result = new JSONObject();
                            result.put("index", 1);
                            result.put("error", "");
                            if (callback != null) {
                                callback.invokeCallback(JSONObject.quote(result.toString()));
                            }
                        } catch (JSONException e) {
                            MLog.error(TAG, "openOkCancelDialog onOk", e);
                        }
                        dialogManager.dismissDialog();
                    }
                }));
            }
        } catch (Exception e) {
            // Null or malformed data is only logged: no dialog is shown and no callback is made.
            MLog.error(TAG, "openOkCancelDialog", e);
        }
        return "true";
    }
}
