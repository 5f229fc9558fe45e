package com.yy.mobile.ui.home

import android.os.Bundle

/**
 * An action that routes to a uri, with its parameters handed on as the route's extras.
 */
class GotoAction(
    var uri: String = "",
    var params: Map<String, String>? = null
) {
    /**
     * Null when params is null. Each read builds a new Bundle.
     */
    val argument: Bundle?
        get() = params?.let { map -> Bundle().apply { map.forEach { (key, value) -> putString(key, value) } } }
}
