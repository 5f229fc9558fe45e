// Stand-in for the host's channel-link helper: a link that joins a channel (yymobile://Channel/... or /Channel/...) carries the signed-in user's token.
package com.yy.mobile.channeltokenutil;

import android.net.Uri;

import com.yy.mobile.sdkwrapper.yylive.sdkadapt.SdkAdapter;
import com.yy.udbauth.AuthSDK;

public class JoinChannelTokenUtil {
    /** Sets the "token" query parameter of a channel link, replacing any old one; other links are returned as they are. */
    public static Uri addOrReplaceChannelUrlToken(Uri uri) {
        String token = AuthSDK.getToken(SdkAdapter.YY_APP_ID);
        if (uri == null || token.isEmpty() || !("channel".equalsIgnoreCase(uri.getHost())
                || !uri.getPathSegments().isEmpty() && "channel".equalsIgnoreCase(uri.getPathSegments().get(0)))) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"token".equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.appendQueryParameter("token", token).build();
    }
}
