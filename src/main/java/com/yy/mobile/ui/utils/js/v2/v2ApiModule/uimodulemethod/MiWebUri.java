/*
 * Opens the URI passed by the page with ACTION_VIEW after first fetching the union access token.
 * The token is fetched on an io thread and the URI is built on the main thread. The caller gets an
 * empty serialized string immediately, before the URI opens. Fetch errors are only logged.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.accesstoken.OauthToken;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 打开H5传入的uri，在频道内时附带频道、token和uid
 * Only the app's own links (yymobile and yymelon, the schemes its router handles itself) get them.
 */
public class MiWebUri {

    @JsMethod(module = "ui", methodName = "MiWebUri")
    @SuppressLint("CheckResult")
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.CONTEXT) Context context,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final String result = "";
        // With a null context nothing is fetched or opened, and the empty string is still
        // returned.
        if (context != null) {
            LoginUtil.getUnionToken().map(new Function<OauthToken, String>() {
                @Override
                public String apply(OauthToken oauthToken) throws Exception {
                    return oauthToken.getAccessToken();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            MLog.info("MiToken", "token empty = " + StringUtils.isEmpty(s));
                            StringBuilder sb = new StringBuilder();
                            sb.append(param);
                            String scheme = Uri.parse(param).getScheme();
                            // An empty token or any other scheme still opens the URI, just without
                            // extra parameters.
                            if (!StringUtils.isEmpty(s) && ("yymobile".equals(scheme) || "yymelon".equals(scheme))) {
                                if (ICoreManagerBase.getChannelLinkCore().getChannelState() == ChannelState.In_Channel) {
                                    sb.append("&sid=").append(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid);
                                    sb.append("&ssid=").append(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid);
                                    sb.append("&token=").append(s);
                                    sb.append("&uuid=").append(LoginUtil.getUid());
                                }
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
                            // Runs on the main thread after the async fetch. If no activity
                            // handles the URI, the exception goes to the error consumer below.
                            context.startActivity(intent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.error("MiToken", throwable);
                        }
                    });
        }
        return JsonParser.toJson(result);
    }

}
