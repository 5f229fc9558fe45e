/*
 * Exposes "ui.openCameraOrAlbum" to JavaScript. It forwards the request string, cross-process
 * context and callback to the inherited invoke of OpenCameraOrAlbumCommon and returns that
 * method's result unchanged.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class OpenCameraOrAlbum extends OpenCameraOrAlbumCommon {
    private static final String TAG = "OpenCameraOrAlbum";

    @JsMethod(module = "ui", methodName = "openCameraOrAlbum")
    public String openCameraOrAlbum(@Param(type = ParamType.JSON_PARAM) String requestUrl, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        return invoke(requestUrl, context, callback);
    }
}
