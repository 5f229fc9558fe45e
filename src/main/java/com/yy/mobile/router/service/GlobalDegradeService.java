/*
 * Handles ARouter navigations whose path has no registered route, returning true when it handled
 * the navigation. Registered DegradeInterceptors get the first chance, in registration order. If
 * none claims the postcard, its URI is rebuilt with the extras appended as query parameters. The
 * rebuilt URI is then sent by scheme to the in-app REST navigator or to a web view.
 */
package com.yy.mobile.router.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.rest.NavRestHandler;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Route(path = "/arouter/service/degrade")
public class GlobalDegradeService implements DegradeService {
    private static final String TAG = "GlobalDegradeService";
    /**
     * Static, so registrations are shared by every instance; adding the same interceptor twice
     * makes it run twice.
     */
    private static List<DegradeInterceptor> interceptors = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean onLost(Context context, Postcard postcard) {
        MLog.info(TAG, "this uri jump is too cheap!!!");
        // The first interceptor returning true ends the search and skips the default handling
        // below.
        for (DegradeInterceptor interceptor : interceptors) {
            if (interceptor.intercept(context, postcard)) {
                MLog.info(TAG, "this url is intercepted by " + interceptor);
                return true;
            }
        }
        Uri uri = postcard.getUri();
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal  gotouri=" + uri);
        }
        if (uri != null) {
            Uri.Builder reBuilder = uri.buildUpon();
            Bundle bundle = postcard.getExtras();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                Object obj = bundle.get(key);
                if (obj != null) {
                    reBuilder.appendQueryParameter(key, obj.toString());
                }
            }
            uri = reBuilder.build();
            try {
                final String schema = uri.getScheme();
                if (schema == null || schema.isEmpty()) {
                    return false;
                }
                // yymelon and yymobile links go to NavRestHandler from the caller's activity or
                // the current one, http and https open a web view, and any other scheme is logged
                // and returns false.
                switch (schema) {
                    case "yymelon":
                    case "yymobile":
                        NavRestHandler.getInstance().handleNavgationString(context instanceof Activity ? (Activity) context : GlobalActivityManager.INSTANCE.getCurrentActivity(), uri.toString(), true);
                        return true;
                    case "http":
                    case "https":
                        NavigationUtils.toJSSupportedWebViewByApplication(context, uri.toString());
                        return true;
                    default:
                        MLog.error(TAG, "error uri!!!");
                        break;
                }
            } catch (RestAPINotSupportException e) {
                return false;
            }
        }
        return false;
    }

    public static void addDegradeInterceptor(DegradeInterceptor interceptor) {
        interceptors.add(interceptor);
    }
}
