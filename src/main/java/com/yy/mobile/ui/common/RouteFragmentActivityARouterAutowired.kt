/*
 * Fills RouteFragmentActivity's injected fields from its intent and ARouter, copying the
 * "page_info" string extra and looking up the SerializationService provider for JSON parsing.
 */
package com.yy.mobile.ui.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RouteFragmentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val substitute = target as RouteFragmentActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activityInfo = substitute.intent.getStringExtra("page_info")
        // Without the extra, activityInfoString stays uninitialized and parsing pageInfo later
        // throws.
        if (null != activityInfo) {
            substitute.activityInfoString = activityInfo

        }
        // The cast throws if no SerializationService provider is registered.
        substitute.jsonService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService
    }
}
