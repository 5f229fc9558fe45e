/*
 * Fills PluginEntryPoint.initalizer when ARouter injects into it. It casts the target to
 * PluginEntryPoint, so any other target throws. It assigns a new generated
 * ARouter$$PluginInitalizer$$pluginunionmain and stores a SerializationService looked up from
 * ARouter.
 */
package com.yy.mobile.plugin.pluginunionmain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$PluginInitalizer$$pluginunionmain`

class `PluginEntryPoint$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val substitute = target as PluginEntryPoint
        substitute.initalizer = `ARouter$$PluginInitalizer$$pluginunionmain`()
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    }

}
