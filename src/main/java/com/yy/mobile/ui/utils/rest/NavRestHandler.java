package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.util.log.MLog;

/**
 * Handles the REST-style links (yymobile://Module/Api?...) that no route holds, through the REST
 * APIs registered with it. This plug-in registers none, so each such link is refused with
 * RestAPINotSupportException and stays with the caller.
 */
public class NavRestHandler {
    private static final String TAG = "NavRestHandler";
    private static final NavRestHandler INSTANCE = new NavRestHandler();

    public static NavRestHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Never returns normally. Callers must catch RestAPINotSupportException and deal with the uri
     * themselves.
     */
    public void handleNavgationString(Activity activity, String uri, boolean fromRouter) throws RestAPINotSupportException {
        MLog.info(TAG, "no REST API for %s", uri);
        throw new RestAPINotSupportException();
    }
}
