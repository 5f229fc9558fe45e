/*
 * Stores a reward notice delay and message from JavaScript ui.setLiveRoomTip into the logged-in
 * account's AccountPref. It returns null on every path, so the page gets no result.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SetLiveRoomTip {
    /**
     * 奖励飘屏配置
     * reward_notice_time：飘屏时长
     * reward_notice_msg：飘屏内容
     */
    private static final String TAG = "SetLiveRoomTip";

    @JsMethod(module = "ui", methodName = "setLiveRoomTip")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param) {
        long uid = LoginUtil.getUid();
        // A uid of 0 means nobody is logged in, and nothing is stored.
        if (0 == uid) {
            return null;
        }

        AccountPref pref = AccountPref.instance(uid);
        try {
            // Reads the quoted JSON string, e.g. "{\"delay\":5}" wrapped in quotes becomes
            // {"delay":5}; escapes inside the message are decoded, not dropped.
            param = new JSONTokener(param).nextValue().toString();
            JSONObject object = new JSONObject(param);
            int delayTime = object.optInt("delay", -1);
            String jsonStr = object.optString("message", "");
            // The two values are written only together: {"delay":5,"message":"hi"} stores 5 and
            // hi, while a delay of 0, a missing delay (default -1) or an empty message stores
            // nothing and keeps the old values.
            if (0 < delayTime && !TextUtils.isEmpty(jsonStr)) {
                pref.putInt("reward_notice_time", delayTime);
                pref.putString("reward_notice_msg", jsonStr);
            }
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return null;
    }
}
