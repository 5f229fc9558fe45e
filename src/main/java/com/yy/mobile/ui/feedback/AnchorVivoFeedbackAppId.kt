/*
 * Supplies a fixed appId string for SpdtFeedbackAppId under the ANCHORVIVO SpdtActual marker.
 */
package com.yy.mobile.ui.feedback

import com.unionyy.mobile.spdt.annotation.ANCHORVIVO
import com.unionyy.mobile.spdt.annotation.SpdtActual

@SpdtActual(ANCHORVIVO::class)
class AnchorVivoFeedbackAppId : SpdtFeedbackAppId {

    override val appId: String
        get() = "YOUR_FEEDBACK_APP_ID"

}
