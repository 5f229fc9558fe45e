/*
 * Supplies the feedback app id used by the MEIPAI variant.
 */
package com.yy.mobile.ui.feedback

import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.SpdtActual

@SpdtActual(MEIPAI::class)
class MeipaiFeedbackAppId :SpdtFeedbackAppId {
    override val appId = "unionyy-android"
}
