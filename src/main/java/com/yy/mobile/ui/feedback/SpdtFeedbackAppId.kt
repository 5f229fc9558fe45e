/*
 * Declares the feedback app id that each variant must supply.
 */
package com.yy.mobile.ui.feedback

import com.unionyy.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtFeedbackAppId {
    val appId :String
}
