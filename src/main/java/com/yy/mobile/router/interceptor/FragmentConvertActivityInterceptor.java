/*
 * Every route whose meta type is FRAGMENT stops here, and all other route types pass through
 * unchanged. The route's link, or its path when it has no link, is wrapped in a page-info JSON
 * holding one selected fragment. That JSON and the postcard's extras go to
 * FragmentRouteService.open, and the navigation is then interrupted so ARouter does not go on to
 * build the fragment.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.router.service.FragmentRouteService;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fragment route opened as a page (navigated with a context) is shown in RouteFragmentActivity
 * from that context, and the route itself stops here.
 */
@Interceptor(priority = 10, name = "fragment to activity")
public class FragmentConvertActivityInterceptor implements IInterceptor {
    private static final String TAG = "FragmentConvertActivityInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard.getRouteMeta().getType() != RouteType.FRAGMENT) {
            callback.onContinue(postcard);
            return;
        }
        try {
            String uri = postcard.getUri() != null ? postcard.getUri().toString() : postcard.getPath();
            JSONObject fragment = new JSONObject().put("uri", uri).put("isSelected", true);
            // For a route with no link and path /test/live, the result is
            // {"fragments":[{"uri":"/test/live","isSelected":true}]}.
            String pageInfo = new JSONObject().put("fragments", new JSONArray().put(fragment)).toString();
            MLog.info(TAG, "open fragment %s as a page", uri);
            FragmentRouteService.open(postcard.getContext(), pageInfo, postcard.getExtras());
            // The interrupt marks the route as handled here, so the caller's navigation sees an
            // interrupt even though the page opened.
            callback.onInterrupt(new RuntimeException("fragment " + uri + " opened in RouteFragmentActivity"));
        } catch (Exception e) {
            // A failure from JSONObject.put or from open also interrupts, with that exception.
            callback.onInterrupt(e);
        }
    }

    @Override
    public void init(Context context) {

    }
}
