/*
 * Handles the /More/RedPacketHome route. The url is taken from the params bundle first, then from
 * the link's query, and is handed with the given context, possibly null, to NavigationUtils to
 * show as a web page.
 */
package com.yy.mobile.router.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;

/**
 * Opens the red packet home page: the web page that the link's "url" names.
 */
@Route(path = "/More/RedPacketHome")
public class RedPacketService implements BusinessService {
    private static final String TAG = "RedPacketService";

    @Override
    public void init(Context context) {

    }

    @Override
    public void run(Uri uri, @Nullable Context context, Bundle params) {
        String url = params != null ? params.getString("url") : null;
        // The query is read only on hierarchical links, since getQueryParameter throws on opaque
        // ones.
        if (url == null && uri != null && uri.isHierarchical()) {
            url = uri.getQueryParameter("url");
        }
        MLog.info(TAG, "red packet home: %s", url);
        // Without a url no page opens; the log line is the only trace.
        if (url != null) {
            NavigationUtils.toJSSupportedWebViewByApplication(context, url);
        }
    }
}
