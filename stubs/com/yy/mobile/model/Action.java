// Stand-in for the host's store action type: what the host does for an action, answered through an Observable.
package com.yy.mobile.model;

import io.reactivex.Observable;

public interface Action<R> {
    /** The host's side of this action; an action that only informs the host answers nothing. */
    default Observable<R> run() {
        return Observable.empty();
    }
}
