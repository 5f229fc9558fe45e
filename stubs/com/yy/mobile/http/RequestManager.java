// Stand-in for the host's HTTP library: sends each request on the io pool (to the "yy.server" setting's server, see StringQueryRequest).
package com.yy.mobile.http;

import android.net.Uri;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.Map;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager instance() {
        return INSTANCE;
    }

    public void submitRequest(StringQueryRequest request) {
        YYTaskExecutor.execute(request::perform);
    }

    /** A GET of the URL with the parameters added to its query. */
    public void submitStringQueryRequest(String url, RequestParam param, ResponseListener<String> listener,
                                         ResponseErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> p : param.getUrlParams().entrySet()) {
            builder.appendQueryParameter(p.getKey(), p.getValue());
        }
        submitRequest(new StringQueryRequest(new NoCache(), builder.build().toString(), listener, errorListener));
    }
}
