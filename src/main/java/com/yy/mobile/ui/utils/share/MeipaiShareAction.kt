/*
 * Implements the share action for the MEIPAI variant by logging the arguments, then passing all of
 * them unchanged to the share core service's own dialog.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context

import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.share.IShareCore

/**
 * decription：kmp 形态工程美拍分享
 */
@SpdtActual(MEIPAI::class)
class MeipaiShareAction : SpdtShareAction {

    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String, imageUrl: String) {
        MLog.info("SpdtShareAction", "MeipaiShareAction: showShareDialog. title = $title, content = $content, shareUrl = $shareUrl, imageUrl = $imageUrl")
        // The core lookup may return null; the safe call then skips the dialog silently, and only
        // the log line remains.
        val core = ICoreManagerBase.getCore(IShareCore::class.java)
        core?.showShareDialog(context, title, content, shareUrl, imageUrl)
    }
}
