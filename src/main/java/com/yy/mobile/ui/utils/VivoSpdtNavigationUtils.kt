/*
 * VIVO-tagged actual of SpdtActivityStatusBar. statebarColor always returns false here, the
 * opposite of the default.
 */
package com.yy.mobile.ui.utils

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO

@SpdtActual(VIVO::class)
class VivoSpdtNavigationUtils : SpdtActivityStatusBar {
    override fun statebarColor(): Boolean {
        return false
    }
}
