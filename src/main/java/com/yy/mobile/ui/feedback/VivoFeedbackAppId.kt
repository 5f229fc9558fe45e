/*
 * Supplies the feedback app id for the VIVO build as a fixed string.
 */
package com.yy.mobile.ui.feedback

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO

@SpdtActual(VIVO::class)
class VivoFeedbackAppId : SpdtFeedbackAppId {
    override val appId: String
        get() = "YOUR_FEEDBACK_APP_ID"
}
