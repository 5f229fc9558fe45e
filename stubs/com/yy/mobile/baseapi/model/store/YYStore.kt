// Stand-in for the host's app store: dispatching an action runs the host's side of it and hands back its answer.
package com.yy.mobile.baseapi.model.store

import com.yy.mobile.model.Action
import com.yy.mobile.util.log.MLog
import io.reactivex.Observable

object YYStore {
    fun <R> dispatch(action: Action<R>): Observable<R> {
        MLog.info("YYStore", "dispatch " + action.javaClass.simpleName)
        return action.run()
    }
}
