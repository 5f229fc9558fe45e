/*
 * Declares the share-dialog call that each variant class implements.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context

import com.unionyy.mobile.spdt.annotation.SpdtExpect

/**
 * decription：kmp 分享功能
 * 不同的形态会有不同的实现
 */
@SpdtExpect
interface SpdtShareAction {

    /**
     * Callers may omit the link and image URL, which then arrive as empty strings.
     */
    fun showShareDialog(context: Context, title: String, content: String, shareUrl: String = "", imageUrl: String = "")
}
