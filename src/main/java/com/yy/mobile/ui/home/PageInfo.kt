package com.yy.mobile.ui.home

/**
 * A routed page as RouteFragmentActivity's "page_info" JSON describes it: its fragments, whether
 * the tabs share the width, and the title bar with its right icon and that icon's action.
 */
class PageInfo(
    var fragments: List<FragmentInfo> = emptyList(),
    var shouldExpand: Boolean = false,
    var title: String? = null,
    var titleRightIcon: String? = null,
    var titleRightAction: GotoAction? = null
)
