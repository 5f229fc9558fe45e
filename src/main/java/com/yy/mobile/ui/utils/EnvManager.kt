/*
 * Reads an environment-switch JSON file from external storage and applies each recognised field to
 * the app's settings. startCheck subscribes on the IO scheduler to an Observable that parses the
 * file into EnvSettingInfo. save then maps each field's value 1 or 2 to the production or test
 * choice for the URI, service, SDK signal config and live app id. A missing or empty file, or any
 * other value, leaves settings untouched.
 */
package com.yy.mobile.ui.utils

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.yy.mobile.ui.setting.EnvSettingActivity
import com.yy.mobile.uniondif.LiveKitAppidManager
import com.yy.mobile.util.FileUtil
import com.yymobile.core.BaseEnv
import com.yymobile.core.Env
import com.yymobile.core.EnvUriSetting
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class EnvManager {

    companion object {
        /**
         * Name of the settings file, looked up inside the YY_SDK_PATH directory under the external
         * storage root.
         */
        const val SETTING_FILE_NAME = "vivo_evn_setting.json"
        /**
         * Directory under the external storage root that holds both this settings file and the SDK
         * config file.
         */
        const val YY_SDK_PATH = "yysdk"
    }

    /**
     * Holds only the latest startCheck subscription, and is disposed before each new check.
     */
    var disposable: Disposable? = null

    /**
     * Gson target. Every field is nullable, so a missing key stays null and falls into the
     * no-change branch of save.
     */
    class EnvSettingInfo{
        @SerializedName("uri")
        var uri: Int? = null
        @SerializedName("svc")
        var svc: Int? = null
        @SerializedName("yysdk")
        var yysdk: Int? = null
        @SerializedName("appid")
        var appid: Int? = null
    }

    /**
     * 获取sd卡路径
     */
    private val sdPath: String?
        get() {
            // Stays null when external storage is not mounted, so callers treat a null or empty
            // path as unavailable.
            var sdDir: File? = null
            val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED   //判断sd卡是否存在
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory() //获取跟目录
            }
            return sdDir?.toString()
        }

    /**
     * 读取sd卡/yysdk/vivo_evn_setting.json
     */
    private val envSettingInfoForSDcard: Observable<EnvSettingInfo>
        get() = Observable.create { emitter ->
            try {
                // Nothing is emitted when the path is empty or the file is absent or empty, so the
                // stream simply completes.
                val sdPath = sdPath
                if (!TextUtils.isEmpty(sdPath)) {
                    val jsonFileName = "$sdPath/$YY_SDK_PATH/$SETTING_FILE_NAME"
                    val jsonFile = File(jsonFileName)
                    if (jsonFile.exists()) {
                        val data = FileUtil.readBytes(jsonFile)
                        if (data != null && data.isNotEmpty()) {
                            val jsonStr = String(data)
                            val gson = Gson()
                            // Gson ignores unknown keys. Malformed JSON throws and is reported
                            // through onError.
                            val result = gson.fromJson(jsonStr, EnvSettingInfo::class.java)
                            emitter.onNext(result)
                        }
                    }
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onComplete()
        }

    /**
     * 开始读取并检查sd卡/yysdk/vivo_evn_setting.json
     */
    @SuppressLint("CheckResult")
    fun startCheck() {
        // Disposing first stops a still-running earlier read from reaching save.
        disposable?.dispose()
        disposable = envSettingInfoForSDcard
            .subscribeOn(Schedulers.io())
            .subscribe({ rsp ->
                Log.e("EnvManager", "rsp ${Gson().toJson(rsp)}")
                // save runs on the IO thread, because no observeOn is applied.
                save(rsp)
            }, { throwable ->
                Log.e("EnvManager", "getEnvSettingInfoForSDcard error", throwable)
            }, {
                Log.i("EnvManager", "getEnvSettingInfoForSDcard over")
            })
    }

    /**
     * 保存配置到本地
     */
    private fun save(envSettingInfo: EnvSettingInfo) {
        // Example: a file containing {"uri":2} switches only the URI environment to Test, while
        // svc, yysdk and appid stay null and are left unchanged.
        when (envSettingInfo.uri) {
            1 -> {
                // 生产
                Env.instance().uriSetting = EnvUriSetting.Product
            }
            2 -> {
                // 测试
                Env.instance().uriSetting = EnvUriSetting.Test
            }
            else -> {
                // 无值|不合法 不做处理

            }
        }

        // Both choices pair the service environment with BaseEnv.SvcFlavorSetting.VIVO.
        when (envSettingInfo.svc) {
            1 -> {
                // 生产
                Env.instance().setSvcSetting(BaseEnv.SvcSetting.Product, BaseEnv.SvcFlavorSetting.VIVO)
            }

            2 -> {
                // 测试
                Env.instance().setSvcSetting(BaseEnv.SvcSetting.Test, BaseEnv.SvcFlavorSetting.VIVO)
            }

            else -> {
                // 无值|不合法 不做处理
            }
        }

        // For the SDK, production removes the config file and test writes one with a fixed signal
        // entry.
        when (envSettingInfo.yysdk) {
            1 -> {
                // 生产
                delYYSDKEnt()
            }

            2 -> {
                // 测试
                saveYYSDKEnt("signal:203.0.113.20:90")
            }
            else -> {
                // 无值|不合法 不做处理
            }
        }

        // Switches the LiveKitAppidManager channel between its product and test values.
        when (envSettingInfo.appid) {
            1 -> {
                // 生产
                LiveKitAppidManager.setCurChannel(LiveKitAppidManager.CHANNEL.VIVOPRODUCT)
            }

            2 -> {
                // 测试
                LiveKitAppidManager.setCurChannel(LiveKitAppidManager.CHANNEL.VIVOTEST)
            }

            else -> {
                // 无值|不合法 不做处理
            }
        }
    }

    /**
     * 保存yysdk配置文件
     */
    private fun saveYYSDKEnt(data: String) {
        // Writes only when no config file exists yet, so an existing file is kept even if its
        // content differs.
        if (!TextUtils.isEmpty(data)) {
            val sdPath = sdPath

            val isYYSDKFileExist = FileUtil.isFileExist("$sdPath/${YY_SDK_PATH}/${EnvSettingActivity.mYYSdkConfigPath}")
            if (!TextUtils.isEmpty(sdPath) && !isYYSDKFileExist) {
                FileUtil.writeBytes("$sdPath/${YY_SDK_PATH}", EnvSettingActivity.mYYSdkConfigPath, data.toByteArray())
            }
        }
    }

    /**
     * 删除yysdk配置文件
     */
    private fun delYYSDKEnt() {
        // Deletes only when external storage is mounted and the config file exists. Otherwise
        // nothing happens.
        val sdPath = sdPath
        if (!TextUtils.isEmpty(sdPath)) {
            val isYYSDKFileExist = FileUtil.isFileExist("$sdPath/${YY_SDK_PATH}/${EnvSettingActivity.mYYSdkConfigPath}")
            if (isYYSDKFileExist) {
                FileUtil.deleteFile("$sdPath/${YY_SDK_PATH}", EnvSettingActivity.mYYSdkConfigPath)
            }
        }
    }
}
