package com.yy.mobile.ui

/**
 * Base of the plug-in's Kotlin activities; they inject their own routed fields.
 */
open class BaseActivityKt : DialogBaseActivity()
