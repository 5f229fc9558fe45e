/*
 * Fetches the union OAuth access token for a page script. The token is read asynchronously, and
 * the method returns an empty serialized string at once. The token is mapped on an io thread and
 * delivered on the main thread. It reaches the callback, quoted and JSON-encoded, only when it is
 * non-empty.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.annotation.SuppressLint;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.accesstoken.OauthToken;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MiToken {
    @JsMethod(module = "ui", methodName = "mitoken")
    @SuppressLint("CheckResult")
    public  String invoke(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Never updated by the subscription, so the synchronous return is always the serialized
        // empty string.
        String result = "";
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
                        // An empty or null token produces no callback, so the page gets no answer
                        // in that case.
                        if (!StringUtils.isEmpty(s)){
                           if (callback != null) {
                              callback.invokeCallback("'" + JsonParser.toJson(s) + "'");
                               }
                           }
                       }
                });
        return JsonParser.toJson(result);
     }
}
