/*
 * Models the redirect endpoint's reply, whose data payload carries one cmd string; getCmd returns
 * null when data is absent.
 */
package com.yy.mobile.router.info;

import com.google.gson.annotations.SerializedName;
import com.yymobile.core.BaseNetResponse;

public class RedirectResponse extends BaseNetResponse<RedirectResponse.Data> {

    static class Data {
        @SerializedName("cmd")
        private String cmd;
    }

    public String getCmd() {
        if (data != null) {
            return data.cmd;
        }
        return null;
    }

}
