// Stand-in for the host's app info holder: the app is in the foreground while one of its activities is started; listeners hear each change.
package com.yy.mobile.baseapi.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yy.mobile.config.BasicConfig;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class YYAppInfoHolder {
    private static final Set<Activity> STARTED = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    private static final List<OnForegroundChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    public interface OnForegroundChangeListener {
        void back2Forground();

        void fore2Background();
    }

    static {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    boolean was = isForeground();
                    STARTED.add(activity);
                    if (!was) {
                        for (OnForegroundChangeListener l : LISTENERS) l.back2Forground();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (STARTED.remove(activity) && !isForeground()) {
                        for (OnForegroundChangeListener l : LISTENERS) l.fore2Background();
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static boolean isForeground() {
        return !STARTED.isEmpty();
    }

    public static void addOnForegroundChangeListener(OnForegroundChangeListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeOnForegoundChangeListener(OnForegroundChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
