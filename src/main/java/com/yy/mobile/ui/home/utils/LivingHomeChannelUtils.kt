package com.yy.mobile.ui.home.utils

import android.app.Activity
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreManager

object LivingHomeChannelUtils {
    private const val TAG = "LivingHomeChannelUtils"

    /**
     * Asks the host to join the channel that the info names ("topSid", and "subSid", which is the
     * top channel when absent); the whole info goes with the join as its extend info.
     */
    @JvmStatic
    fun joinChannel(activity: Activity?, joinChannelInfo: HashMap<String, String>) {
        // A missing or non-numeric topSid is only logged, and no join is asked.
        val topSid = joinChannelInfo["topSid"]?.toLongOrNull()
        MLog.info(TAG, "joinChannel: %s", joinChannelInfo)
        if (topSid == null) {
            return
        }
        // A missing or non-numeric subSid joins the top channel itself.
        val subSid = joinChannelInfo["subSid"]?.toLongOrNull() ?: topSid
        val channelCore = CoreManager.getChannelLinkCore()
        // The channel core's current template id is kept for this join.
        channelCore.joinChannel(topSid, subSid, channelCore.templateId, joinChannelInfo)
    }
}
