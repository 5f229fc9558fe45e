// Stand-in for the host's store: keeps the HostState; dispatching AddUiModuleApiMethodAction adds its methods to the state.
package com.yy.mobile.model.store;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.action.AddUiModuleApiMethodAction;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

public final class HostStore {
    public static final HostStore INSTANCE = new HostStore();
    private final HostState state = new HostState();

    private HostStore() {
    }

    public HostState getState() {
        return state;
    }

    /** Called by the host when its main activity is created. */
    public void setMainActivity(FragmentActivity activity) {
        state.mainActivity = new WeakReference<>(activity);
    }

    public <R> Observable<R> dispatch(Action<R> action) {
        MLog.info("HostStore", "dispatch " + action.getClass().getSimpleName());
        if (action instanceof AddUiModuleApiMethodAction) {
            state.uiModuleApiMethods.putAll(((AddUiModuleApiMethodAction) action).getMethods());
        }
        return action.run();
    }
}
