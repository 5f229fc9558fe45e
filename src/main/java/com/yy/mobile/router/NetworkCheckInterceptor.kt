/*
 * Provides an ARouter interceptor that blocks flagged routes while the device is offline. It reads
 * the postcard's extra flags, and routes without the network bit continue at once. Flagged routes
 * are checked against the application context's network state. When offline, it shows a toast and
 * interrupts; otherwise it continues. Each path calls exactly one of onContinue or onInterrupt.
 */
package com.yy.mobile.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers

@Interceptor(priority = 6, name = "检查网络")
class NetworkCheckInterceptor : IInterceptor {

    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (hasNetworkCheckFlag(postcard.extra).not()) {
            //不需要网络校验
            callback.onContinue(postcard)
            return
        }
        val context = BasicConfig.getInstance().appContext
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Schedules the toast on the Android main thread instead of showing it on the thread
            // running process.
            AndroidSchedulers.mainThread().scheduleDirect {
                SingleToastUtil.showToast(R.string.str_network_not_capable)
            }
            // Interrupting ends the navigation; the exception is only a reason passed to the
            // callback, not thrown.
            callback.onInterrupt(RuntimeException("网络不给力"))
        } else {
            callback.onContinue(postcard)
        }
    }

    /**
     * Whether the route's extra flags ask for a network check.
     */
    private fun hasNetworkCheckFlag(extra: Int): Boolean {
        // Tests one bit: extra 12 (binary 1100) gives 12 and 8 = 8, so the check runs; extra 4
        // gives 0 and skips it.
        return extra and 8 == 8
    }

}
