/*
 * Opens the settings page from a given activity by first starting the main action and then routing
 * to the settings path.
 */
package com.yy.mobile.union

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.yy.android.small.Small
import com.yy.mobile.baseapi.Union2YYSettingAction

/**
 * Declared as a single shared instance because it holds no state.
 */
object Union2YYSettingActionImpl : Union2YYSettingAction {
    override fun gotoSettingActivity(context: Activity) {
        val intent = Intent("START_MAIN")
        Small.startAction(intent, context)
        ARouter.getInstance().build(Uri.parse("/PersonalCenter/Setting")).navigation(context)
    }

}
