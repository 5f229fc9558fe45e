package com.yy.mobile.ui.home

/**
 * One fragment of a routed page: its route uri, tab title, the order key (higher comes first) and
 * whether its tab is the one selected at start.
 */
class FragmentInfo(
    var location: Int = 0,
    var isSelected: Boolean = false,
    var uri: String = "",
    var title: String? = null
)
