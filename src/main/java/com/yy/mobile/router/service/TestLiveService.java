/*
 * Handles /test/live/service by opening RouteFragmentActivity with a fixed page info that names
 * the /test/live fragment.
 */
package com.yy.mobile.router.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;

/**
 * Opens the live test page (the fragment of route /test/live) in RouteFragmentActivity.
 */
@Route(path = "/test/live/service")
public class TestLiveService implements BusinessService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void run(Uri uri, @Nullable Context context, Bundle params) {
        // The title and the single selected fragment never change; the route's params, possibly
        // null, pass through as the activity's extras.
        FragmentRouteService.open(context,
                "{\"title\":\"Live test\",\"fragments\":[{\"uri\":\"/test/live\",\"isSelected\":true}]}", params);
    }
}
