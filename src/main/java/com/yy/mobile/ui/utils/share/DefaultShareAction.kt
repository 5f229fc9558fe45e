/*
 * Implements the share action without showing any dialog: each call only writes the title,
 * content, link and image URL to the error log.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.log.MLog

/**
 * decription：kmp 形态工程默认分享实现
 */
@SpdtActual
class DefaultShareAction : SpdtShareAction {

    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String, imageUrl: String) {
        // The caller gets no result and no sign the share did not happen, apart from this log
        // line.
        MLog.error("SpdtShareAction", "DefaultShareAction: showShareDialog default nothing, title = $title, content = $content, shareUrl = $shareUrl, imageUrl = $imageUrl")
    }
}
