/*
 * Opens the feedback page from a given activity by first starting the main action and then routing
 * to the feedback path.
 */
package com.yy.mobile.union

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.unionyy.mobile.meipai.api.MP2YYFeedbackAction
import com.yy.android.small.Small

/**
 * decription：标准工程中的意见反馈功能实现联盟形态UnionActions
 */
class Union2YYFeedbackActionImpl : MP2YYFeedbackAction {
    override fun gotoFeedbackPage(context: Activity) {
        val intent = Intent("START_MAIN")
        Small.startAction(intent, context)

        // Navigation is requested only after the main start call returns.
        ARouter.getInstance().build(Uri.parse("/PersonalCenter/Feed_Back")).navigation(context)
    }
}
