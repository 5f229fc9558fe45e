// Stand-in for the home plug-in's action that answers the host's main activity (none until the host sets it in HostStore).
package com.yy.mobile.plugin.homeapi;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.store.HostStore;

import io.reactivex.Observable;

public class GetMainActivityAction implements Action<FragmentActivity> {
    @Override
    public Observable<FragmentActivity> run() {
        FragmentActivity activity = HostStore.INSTANCE.getState().getMainActivity();
        return activity == null ? Observable.<FragmentActivity>empty() : Observable.just(activity);
    }
}
