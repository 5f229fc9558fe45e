package com.yy.mobile.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.common.RouteFragmentActivity;
import com.yy.mobile.util.log.MLog;

/**
 * Opens routed fragments in RouteFragmentActivity; the page is described by the "page_info" JSON
 * (PageInfo), given as an extra or as a query parameter of the link.
 */
@Route(path = "/Entrance/Fragment")
public class FragmentRouteService implements BusinessService {
    private static final String TAG = "FragmentRouteService";
    public static final String PAGE_INFO = "page_info";

    @Override
    public void init(Context context) {

    }

    @Override
    public void run(Uri uri, @Nullable Context context, Bundle params) {
        // An extra named page_info wins over the link's query parameter. getQueryParameter throws
        // on an opaque URI such as "mailto:x", hence the isHierarchical check.
        String pageInfo = params != null ? params.getString(PAGE_INFO) : null;
        if (pageInfo == null && uri != null && uri.isHierarchical()) {
            pageInfo = uri.getQueryParameter(PAGE_INFO);
        }
        open(context, pageInfo, params);
    }

    /**
     * Starts RouteFragmentActivity with the page info; the other extras reach its fragments as
     * arguments.
     */
    public static void open(@Nullable Context context, String pageInfo, @Nullable Bundle extras) {
        // Without page info nothing starts, and the error is only logged.
        if (pageInfo == null) {
            MLog.error(TAG, "no page_info to open");
            return;
        }
        // With no context, the application context starts the screen.
        Context from = context != null ? context : BasicConfig.getInstance().getAppContext();
        Intent intent = new Intent(from, RouteFragmentActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // This is set after the extras, so a page_info inside the extras is replaced by the
        // argument.
        intent.putExtra(PAGE_INFO, pageInfo);
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
