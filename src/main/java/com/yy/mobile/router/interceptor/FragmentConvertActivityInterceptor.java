package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.router.service.FragmentRouteService;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fragment route opened as a page is shown in RouteFragmentActivity over the current activity,
 * and the route itself stops here. The fragments that RouteFragmentActivity routes for itself
 * carry its "page_info" and go on.
 */
@Interceptor(priority = 10, name = "fragment to activity")
public class FragmentConvertActivityInterceptor implements IInterceptor {
    private static final String TAG = "FragmentConvertActivityInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard.getRouteMeta().getType() != RouteType.FRAGMENT
                || postcard.getExtras().containsKey(FragmentRouteService.PAGE_INFO)) {
            callback.onContinue(postcard);
            return;
        }
        try {
            String uri = postcard.getUri() != null ? postcard.getUri().toString() : postcard.getPath();
            JSONObject fragment = new JSONObject().put("uri", uri).put("isSelected", true);
            String pageInfo = new JSONObject().put("fragments", new JSONArray().put(fragment)).toString();
            MLog.info(TAG, "open fragment %s as a page", uri);
            FragmentRouteService.open(GlobalActivityManager.INSTANCE.getCurrentActivity(), pageInfo, postcard.getExtras());
            callback.onInterrupt(new RuntimeException("fragment " + uri + " opened in RouteFragmentActivity"));
        } catch (Exception e) {
            callback.onInterrupt(e);
        }
    }

    @Override
    public void init(Context context) {

    }
}
