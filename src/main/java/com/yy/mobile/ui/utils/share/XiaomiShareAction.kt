/*
 * Implements the share action for the XIAOMI variant: after logging, it packs the four text fields
 * into a share-info object and hands it to the share API fetched through the plugin bridge.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.miapi.YY2MIShareAction
import com.yy.mobile.miapi.YYShareInfo
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.util.log.MLog

/**
 * decription：标准工程小米分享
 */
@SpdtActual(XIAOMI::class)
class XiaomiShareAction : SpdtShareAction {

    override fun showShareDialog(
            context: Context,
            title: String,
            content: String,
            shareUrl: String,
            imageUrl: String
    ) {
        MLog.info("SpdtShareAction", "XiaomiShareAction: showShareDialog. title = $title, content = $content, shareUrl = $shareUrl, imageUrl = $imageUrl")
        val info = YYShareInfo(title, content, shareUrl, imageUrl, 0, 0, 0)
        val api = ApiBridge.getApi(YY2MIShareAction::class.java)
        // If the bridge returns no API, the safe call skips the dialog silently; null is passed as
        // the third argument.
        api?.showShareDialog(context, info, null)
    }
}
