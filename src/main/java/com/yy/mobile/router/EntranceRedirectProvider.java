/*
 * Resolves an entrance link through the server. run sends the incoming URI's query string to a
 * redirect endpoint and parses the JSON reply into a RedirectResponse. When the reply carries a
 * command, run routes to it with ARouter from an activity. Each parsed reply is also reported as a
 * statistics event with its result code, while request failures are only logged.
 */
package com.yy.mobile.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.router.info.RedirectResponse;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.UriProvider;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.utils.CommonParamUtil;

@Route(path = "/Entrance/Redirect")
public class EntranceRedirectProvider implements BusinessService {


    private static String TAG = "EntranceRedirectProvider";

    @Override
    public void init(Context context) {

    }

    @Override
    public void run(final Uri uri, @Nullable final Context context, Bundle params) {
        RequestParam requestParam = CommonParamUtil.fillCommonParam();
        String url = UriProvider.REDIRECT_ROUTE_URL + "?" + uri.getQuery();
        MLog.info(TAG, "url = " + url);

        RequestManager.instance().submitStringQueryRequest(url, requestParam, new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stays null when Gson throws, so the null check below ends the handling
                        // for a malformed body as well as for one Gson maps to null.
                        RedirectResponse redirectResponse = null;
                        try {
                            redirectResponse = new Gson().fromJson(response, RedirectResponse.class);
                        } catch (JsonSyntaxException e) {
                            MLog.error(TAG, "[RedirectRouteFromNet].[Failure].[Error]" + e);
                        }
                        if (redirectResponse == null) {
                            return;
                        }

                        String cmd = redirectResponse.getCmd();
                        // An empty cmd skips navigation but still reaches the logging and
                        // statistic below.
                        if (!FP.empty(cmd)) {
                            Activity activity = null;
                            // The caller's context is used when it is an Activity; otherwise the
                            // current foreground activity is used, and if there is none the
                            // command is not followed.
                            if (context instanceof Activity) {
                                activity = (Activity) context;
                            } else {
                                activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
                            }
                            if (activity != null) {
                                Uri routerUri = Uri.parse(cmd);
                                ARouter.getInstance().build(routerUri).navigation(activity);
                            }
                        }
                        MLog.info(TAG, "res.getCmd():" + redirectResponse.getCmd());
                        Property property = new Property();
                        // The response code is sent as a string under key1, whether or not cmd was
                        // followed.
                        property.putString("key1", String.valueOf(redirectResponse.getCode()));
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic("51201", "0009", property);
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        // Network or HTTP failures stop here, with no navigation and no statistic.
                        MLog.error(TAG, "[RedirectRouteFromNet].[Failure].[Error]" + error);
                    }
                });
    }


}
