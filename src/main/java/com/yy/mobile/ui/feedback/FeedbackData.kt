package com.yy.mobile.ui.feedback

/**
 * One feedback that LogUploadTaskCompat.execute posts with the logs, and the listener told how
 * it went. A null uploadUrl posts to the default feedback address.
 */
class FeedbackData(
    var feedbackMsg: String? = null,
    var appId: String? = null,
    var contactInfo: String? = null,
    var uploadUrl: String? = null,
    var imagePathlist: List<String>? = null,
    var statusListener: FeedbackStatusListener? = null
) {

    /**
     * FeedBackActivity takes onComplete as the end. It takes onFailure, of either reason, as a
     * retryable end.
     */
    interface FeedbackStatusListener {
        fun onFailure(reason: FailReason)

        fun onComplete()

        fun onProgressChange(progress: Int)

        enum class FailReason { CollectLogFail, UploadFail }
    }
}
