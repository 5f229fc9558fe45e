/*
 * Handles the /PluginBridge/Entry route. An action name is taken from the params bundle or,
 * failing that, from the link's query. It is started through Small as an Intent that carries every
 * param as an extra.
 */
package com.yy.mobile.router.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.android.small.Small;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

/**
 * Bridges a link to a plug-in action: the link's "action" (e.g. START_MAIN) is started through
 * Small with the route's extras.
 */
@Route(path = "/PluginBridge/Entry")
public class PluginBridgeActionService implements BusinessService {
    private static final String TAG = "PluginBridgeActionService";

    @Override
    public void init(Context context) {

    }

    @Override
    public void run(Uri uri, @Nullable Context context, Bundle params) {
        // A value in the bundle wins over one in the query.
        String action = params != null ? params.getString("action") : null;
        // getQueryParameter throws on opaque links such as "mailto:x", so only hierarchical links
        // are read.
        if (action == null && uri != null && uri.isHierarchical()) {
            action = uri.getQueryParameter("action");
        }
        MLog.info(TAG, "plugin action: %s", action);
        // With no action nothing is started, and only the log line above records the call.
        if (action != null) {
            Intent intent = new Intent(action);
            if (params != null) {
                // The "action" param itself is copied along as an extra.
                intent.putExtras(params);
            }
            // Small needs a context, so the application context stands in for a null one.
            Small.startAction(intent, context != null ? context : BasicConfig.getInstance().getAppContext());
        }
    }
}
