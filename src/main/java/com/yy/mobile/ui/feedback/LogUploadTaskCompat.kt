/*
 * Collects recent logs and any attached images into a compressed pack on an IO thread, then posts
 * the pack with the user's feedback as a multipart request. execute records the request, drops any
 * pending run, registers a compress listener on the shared LogManager and starts collection. When
 * compression finishes, the listener passes the pack path to uploadFeedBack. uploadFeedBack builds
 * the "nyy" JSON from FeedbackNyyValue and attaches the pack only when it is under 20 MB. It
 * reports success, failure and progress to the caller's status listener and then deletes the pack.
 * All toasts are skipped when callByServer is true.
 */
package com.yy.mobile.ui.feedback

import android.content.Context

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.DefaultRequestParam
import com.yy.mobile.http.MultipartPostRequest
import com.yy.mobile.http.ProgressInfo
import com.yy.mobile.http.ProgressListener
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.RequestParam
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.error.NoConnectionError
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.BasicFileUtils
import com.yy.mobile.util.CommonUtils
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.FP
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.VersionUtil
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.LogCompressListener
import com.yy.mobile.util.log.LogManager
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.domain.DomainManager
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yyproto.base.YYSdkService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

object LogUploadTaskCompat {

  const val TAG = "feedback_LogUploadTask"
  /**
   * 20 * 1024 * 1024 = 20971520 bytes; a pack of this size or larger is left out, and only the nyy
   * text is posted.
   */
  private const val UPLOAD_FILE_SIZE = 20 * 1024 * 1024
  private const val COLLECT_LOG_SIZE = 8

  /**
   * Built once when the object is first used; it is the endpoint whenever feedbackData.uploadUrl
   * is null.
   */
  private var FEEDBACK_POST_NEW_URL = "https://${DomainManager.getIsodaInforeceiverYyCom()}/userFeedback"
  /**
   * Holds the pending collection subscription so the next execute can dispose it before starting
   * its own.
   */
  private var disposable: Disposable? = null
  private var feedbackData: FeedbackData? = null

  /**
   * Returns at once; the result arrives through statusListener, as CollectLogFail if compression
   * fails, or as onComplete, UploadFail or progress once the upload runs.
   */
  fun execute(feedbackData: FeedbackData, callByServer: Boolean = false) {
    this.feedbackData = feedbackData
    // Disposing only stops a previous run whose emission has not yet reached its consumer; a
    // collection already started goes on.
    RxUtils.dispose(disposable)

    disposable = Observable.just(1)
      .observeOn(Schedulers.io())
      .subscribe(
        Consumer {
          // The listener is set on the LogManager singleton, so a later execute replaces it; each
          // callback uses the feedbackData and callByServer captured from this call.
          LogManager.getInstance().setCompressListener(object : LogCompressListener {
            override fun onCompressError(errNo: Int) {
              MLog.error(TAG, "onCompressError errNo：$errNo")
              toast("反馈失败（1），请联系客服", callByServer)
              feedbackData.statusListener?.onFailure(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
            }

            override fun onCompressFinished(packPath: String?) {
              MLog.info(TAG, "onCompressFinished packPath：$packPath")
              if (packPath != null) {
                uploadFeedBack(packPath, callByServer, feedbackData)
              } else {
                toast("反馈失败（2），请联系客服", callByServer)
                feedbackData.statusListener?.onFailure(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
              }
            }
          })
          // Flushes buffered log lines first so they are included in the collected pack.
          MLog.flush()
          // A null image list is passed as an empty list.
          LogManager.getInstance().collectLogBySize(
            System.currentTimeMillis(),
            COLLECT_LOG_SIZE,
            LoginUtil.getUid(),
            feedbackData.imagePathlist ?: emptyList()
          )
        },
        Consumer {
          // Any exception thrown while setting the listener or starting collection is reported as
          // CollectLogFail with failure toast 3.
          MLog.error(TAG, "execute exception: ", it)
          toast("反馈失败（3），请联系客服", callByServer)
          feedbackData.statusListener?.onFailure(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
        }
      )
  }

  /**
   * Posts the feedbackData of the execute call whose logs were compressed, so a later call does not
   * change the values or the listener of an upload still in progress.
   */
  private fun uploadFeedBack(compressFilePath: String, callByServer: Boolean, feedbackData: FeedbackData?) {
    MLog.info(TAG, "uploadFeedBack compressFilePath=$compressFilePath")
    val param = DefaultRequestParam()
    val feedBackString = FeedbackNyyValue(
      feedbackData?.feedbackMsg ?: "",
      feedbackData?.appId ?: "unionyy-android",
      feedbackData?.contactInfo ?: ""
    )

    param.put("nyy", feedBackString.toString())
    // If the pack file is missing, the request is still sent with only the nyy field.
    if (BasicFileUtils.isFileExisted(compressFilePath)) {
      val file = File(compressFilePath)
      MLog.info(TAG, "uploadFeedBack file size=${file.length()}")
      // For example, a 25 MB pack fails this check, so only the feedback text is posted.
      if (file.length() < UPLOAD_FILE_SIZE) {
        param.put("file", RequestParam.FileWrapper(file, "logsZip.zip"))
      }
    }

    MLog.info(TAG, "uploadFeedBack=$FEEDBACK_POST_NEW_URL, param=$param")
    MultipartPostRequest(
      feedbackData?.uploadUrl ?: FEEDBACK_POST_NEW_URL,
      param,
      object : com.yy.mobile.http.ResponseListener<String> {
        override fun onResponse(response: String) {
          MLog.info(TAG, "uploadFeedBack response=$response")
          // Exceptions from the listener, the toast or the deletion are caught and logged; if the
          // listener throws, the pack stays on disk.
          try {
            feedbackData?.statusListener?.onComplete()
            toast("感谢您的反馈，我们会认真考虑您的意见", callByServer)
            if (BasicFileUtils.isFileExisted(compressFilePath)) {
              BasicFileUtils.removeDir(compressFilePath)
            }
          } catch (e: Exception) {
            MLog.error(TAG, "uploadFeedBack remove oversize log error", e)
          }
        }
      },
      object : com.yy.mobile.http.ResponseErrorListener {
        override fun onErrorResponse(error: RequestError) {
          MLog.info(TAG, "uploadFeedBack error:" + error + ", responseData=" + error.responseData)
          try {
            feedbackData?.statusListener?.onFailure(FeedbackData.FeedbackStatusListener.FailReason.UploadFail)
            // A NoConnectionError gets a network message; every other error gets failure toast 4.
            toast(if (error is NoConnectionError)
              "网络不给力"
            else
              "反馈失败（4），请联系客服", callByServer)

            if (BasicFileUtils.isFileExisted(compressFilePath)) {
              BasicFileUtils.removeDir(compressFilePath)
            }
          } catch (e: Exception) {
            MLog.error(TAG, "uploadFeedBack remove oversize log error", e)
          }
        }
      },
      object : ProgressListener {
        override fun onProgress(it: ProgressInfo) {
          MLog.info(TAG, "uploadFeedBack progress: $it")
          // The progress value is narrowed to Int with toInt before it is passed on.
          feedbackData?.statusListener?.onProgressChange(it.progress.toInt())
        }
      }
    ).apply {
      // Adds the device hdid from the statistic core as a request header.
      headers.put("hdid", ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).hdid)
      setRunOnUIThread(true)
    }.also {
      RequestManager.instance().submitRequest(it)
    }
  }

  /**
   * Posts to the main thread, so it can be called from the IO thread or from request callbacks.
   */
  private fun toast(sentence: String, callByServer: Boolean) {
    if (!callByServer) {
      Observable.just<String>(sentence)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<String> { SingleToastUtil.showToast(it) })
    }
  }

  /**
   * Read by the property initializers of Data each time a Data is built.
   */
  private val appContext: Context get() = BasicConfig.getInstance().appContext

  @DontProguardClass
  class FeedbackNyyValue(feedback: String, appId: String, contactInfo: String) {
    internal var appId: String = "unionyy-android"
    internal var sign: String = ""
    internal var data: String = ""
    @DontProguardClass
    inner class Data constructor(feedback: String?, contactInfo: String?) {

      internal var reportType: String = "UFB"
      internal var productVer: String? =
        VersionUtil.getLocalVer(appContext).feedbackVersionName(appContext)
      internal var uid: String = LoginUtil.getUid().toString()
      internal var vendor: String? = android.os.Build.MANUFACTURER // 生产厂商
      internal var phoneType: String? = android.os.Build.MODEL
      internal var osVer: String? = android.os.Build.VERSION.RELEASE //系统版本
      internal var guid: String? = CommonUtils.getImei(appContext) // GUID(ImeiNum),
      internal var networkState: Byte = YYSdkService.getNetType(appContext) // 网络状态
      internal var marketChannel: String? = AppMetaDataUtil.getChannelID(appContext) // 市场渠道名称
      internal var serviceProvider: String? = NetworkUtils.getOperator(appContext) // 运营商
      internal var yyId: String = "0"//用户YYID
      internal var feedback: String = ""//反馈内容
      internal var contactInfo: String = ""//联系方式

      init {
        if (feedback != null) {
          this.feedback = feedback
        }
        if (contactInfo != null) {
          this.contactInfo = contactInfo
        }
        // yyId stays "0" when no login user info is cached.
        val loginUserInfo = CoreManager.getUserCore().cacheLoginUserInfo
        if (loginUserInfo != null) {
          yyId = loginUserInfo.yyId.toString()
        }
      }
    }

    /**
     * Produces, for example, {"appId":"unionyy-android","sign":"","data":{...}}, where data is the
     * JSON built in init.
     */
    override fun toString(): String {
      val sb = StringBuilder()
      sb.append("{")
      sb.append("\"appId\":").append("\"").append(this.appId).append("\"")
      sb.append(",\"sign\":").append("\"").append(this.sign).append("\"")
      sb.append(",\"data\":").append(this.data)
      sb.append("}")
      // The level check keeps the debug log from being written at lower log levels.
      if (MLog.isLogLevelAboveDebug()) {
        MLog.debug(TAG, "FeedbackNyyValue:$sb")
      }
      return sb.toString()
    }

    /**
     * Runs after the property initializers above, so an empty appId argument keeps the default
     * already assigned.
     */
    init {
      this.appId = if (FP.empty(appId)) this.appId else appId
      // data is fixed at construction, so later changes to login or network state do not change
      // it.
      this.data = JsonParser.toJson(Data(feedback, contactInfo))
    }

  }
}
