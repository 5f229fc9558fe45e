package com.yy.mobile.ui.common.core

import android.content.Context
import android.content.Intent

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.share.IShareCore

private const val TAG = "ShareCoreImpl"
private const val REQUEST_SHARE = 7001

/**
 * Registered through DartsRegister as the IShareCore implementation: shares through the system's
 * share sheet, the title as the subject and the content with the link as the text. The sheet takes
 * no picture by its address, so imageUrl is only logged.
 */
@DartsRegister(dependent = IShareCore::class)
class ShareCoreImpl : IShareCore {
    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String,
                                 imageUrl: String) {
        MLog.info(TAG, "showShareDialog title = $title, shareUrl = $shareUrl, imageUrl = $imageUrl")
        val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, listOf(content, shareUrl).filter { it.isNotEmpty() }.joinToString("\n"))
        NavigationUtils.slideStartActivityForResult(context, Intent.createChooser(send, title), REQUEST_SHARE)
    }

    override fun onShareResultCall(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SHARE) {
            MLog.info(TAG, "share sheet closed, result $resultCode")
        }
    }
}
