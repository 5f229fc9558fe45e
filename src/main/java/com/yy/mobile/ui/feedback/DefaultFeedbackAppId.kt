/*
 * Supplies SpdtFeedbackAppId under SpdtActual with no argument; its appId is empty.
 */
package com.yy.mobile.ui.feedback

import com.unionyy.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultFeedbackAppId : SpdtFeedbackAppId {

    override val appId: String
        get() = ""

}
