/*
 * Serves the "ui.openCameraOrAlbumCommon" JS call. It reads a request type from the parameter.
 * With an Activity context, it asks the AndroidPermission core for the needed permissions and then
 * starts camera capture, single album pick or multi album pick through PhotoUtils. It only starts
 * the request and does not wait for it. The returned JSON, also sent to the callback, reports code
 * -1 for a non-Activity context or an unknown type.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import android.Manifest
import android.app.Activity
import android.content.Context
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.permission.AndroidPermission
import com.yy.mobile.ui.common.ActivityCodes
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.PhotoUtils
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import org.json.JSONException
import org.json.JSONObject

/**
 * V2的接口
 */
open class OpenCameraOrAlbumCommon {

    companion object {
        private const val TAG : String = "OpenCameraOrAlbumCommon"
    }
    @JsMethod(
            module = "ui",
            methodName = "openCameraOrAlbumCommon"
    )
    /**
     * param is either a bare integer or a JSON object carrying "type". context must be an
     * Activity, because the permission check and PhotoUtils both take it as one.
     */
    fun invoke(@Param(type = ParamType.JSON_PARAM) param : String, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) context: Context,
               @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?): String {
        MLog.info(TAG,"devx openCameraOrAlbumCommon")
        val resultData = ResultData()
        val androidPermission = ICoreManagerBase.getCore(AndroidPermission::class.java) as AndroidPermission
        var activity = context;
        if (activity is Activity) {
            // A bare number such as "2" gives type 2 directly. Any non-numeric text falls back to
            // JSON parsing.
            val type = param.toIntOrNull() ?: -1
            var realtype = type
            // A literal "-1" also takes this path, fails JSON parsing and stays -1. Unparseable
            // JSON keeps -1, and JSON without "type" gives 0 from optInt. All of these reach the
            // else branch.
            if (type == -1){
                try {
                    val jObject = JSONObject(param)
                    realtype = jObject.optInt("type");
                }catch (e: JSONException){
                    MLog.error(TAG,"stop invoke openCameraOrAlbumCommon,invalid error=$e")
                }
            }
            // The permission callbacks never touch resultData, so a denied permission still
            // returns a result without an error code.
            when (realtype) {
                1 -> {
                    // Type 1 opens the camera and needs camera plus storage read and write. On
                    // denial, a toast asks the user to grant them in settings.
                    androidPermission.checkPermission(activity,
                            listOf(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE), {
                        PhotoUtils.takePhoto(activity, 2011, 1, 2)
                    }) {
                        SingleToastUtil.showToast("需要手机存储权限和摄像头权限，请去设置页设置")
                    }
                }
                2 -> {
                    androidPermission.checkPermission(activity, listOf(Manifest.permission.READ_EXTERNAL_STORAGE), {
                        // Type 2 picks one image from the album and needs only storage read
                        // permission.
                        PhotoUtils.takePhoto(activity, ActivityCodes.REQUEST_CODE_TAG_GALLERY_AS_PORTRAIT, 2, 2)
                    }) {
                        SingleToastUtil.showToast("需要手机存储权限，请去设置页设置")
                    }
                }
                3 -> {
                    androidPermission.checkPermission(activity, listOf(Manifest.permission.READ_EXTERNAL_STORAGE), {
                        // Type 3 is the multi-image album variant, with the same single
                        // permission.
                        PhotoUtils.takePhoto(activity, ActivityCodes.REQUEST_CODE_TAG_GALLERY_MULTI_AS_PORTRAIT, 3, 2)
                    }) {
                        SingleToastUtil.showToast("需要手机存储权限，请去设置页设置")
                    }
                }
                else -> {
                    MLog.error(TAG,"stop invoke openCameraOrAlbumCommon,type not found.")
                    // Sets code -1 with a message, so the JS side can tell an unsupported type
                    // apart from a dispatched request.
                    resultData.code = -1
                    resultData.data = "stop invoke openCameraOrAlbumCommon,type not found."
                }
            }
        } else {
            MLog.error(TAG,"stop invoke openCameraOrAlbumCommon ,contextHolder is null.")
            // A non-Activity context cannot start the request, so only code -1 is set and no
            // message is added.
            resultData.code = -1
        }

        // The callback receives the JSON wrapped in single quotes, while the return value is the
        // bare JSON string, so the two outputs differ in form.
        callback?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
        return JsonParser.toJson(resultData)
    }
}
