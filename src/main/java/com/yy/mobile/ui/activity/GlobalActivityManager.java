/*
 * Tracks activities through Application lifecycle callbacks. register() attaches this singleton to
 * one Application at a time. Created and resumed callbacks record the activity as current, weakly,
 * and its class as the last one. A destroyed callback clears the current activity only if it is
 * still that activity. The current activity can be null; the last class outlives its activity.
 */
package com.yy.mobile.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: the one in front, and the class of the last one resumed.
 */
public enum GlobalActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * An enum constant, so exactly one tracker exists per class loader.
     */
    INSTANCE;

    private Application mApplication;
    /**
     * Weak, so tracking never keeps a finished activity alive; empty at first, so
     * getCurrentActivity returns null before any callback.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    /**
     * Held strongly and never cleared, so it survives the activity's destruction; null until the
     * first created or resumed callback.
     */
    private Class mLastActivityClass;

    /**
     * Starts following the activities of the application; later calls with the same one do
     * nothing.
     */
    public synchronized void register(Application application) {
        // Switching to a different Application unregisters the old one first, so callbacks come
        // from one Application only.
        if (application != null && application != mApplication) {
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(this);
            }
            mApplication = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    public Class getLastActivityClass() {
        return mLastActivityClass;
    }

    private void setCurrent(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
        mLastActivityClass = activity.getClass();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrent(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // For example, when B closes over A, A is resumed and becomes current before B is
        // destroyed, so A stays current.
        if (mCurrentActivity.get() == activity) {
            mCurrentActivity.clear();
        }
    }
}
