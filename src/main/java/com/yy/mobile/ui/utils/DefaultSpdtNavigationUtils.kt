/*
 * Default actual for SpdtActivityStatusBar. statebarColor always returns true here.
 */
package com.yy.mobile.ui.utils

import com.unionyy.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultSpdtNavigationUtils: SpdtActivityStatusBar {
    override fun statebarColor(): Boolean {
        return true
    }
}
