// Stand-in for the host's Kotlin helper: runs the block only when the value is true.
package com.yy.mobile.util

/** The block's result when this is true, else null. */
inline fun <T> Boolean?.so(block: () -> T): T? = if (this == true) block() else null
