package com.yy.mobile.ui.common.core

import android.content.Context
import android.content.Intent

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.share.IShareCore

/**
 * Registered through DartsRegister as the IShareCore implementation; both overrides below return
 * without acting on their arguments.
 */
@DartsRegister(dependent = IShareCore::class)
class ShareCoreImpl : IShareCore {
    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String,
                                 imageUrl: String) {
    }

    override fun onShareResultCall(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
