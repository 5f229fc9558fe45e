/*
 * Declares the statebarColor switch that the @SpdtActual classes implement.
 */
package com.yy.mobile.ui.utils

import com.unionyy.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtActivityStatusBar {
    fun statebarColor(): Boolean
}
