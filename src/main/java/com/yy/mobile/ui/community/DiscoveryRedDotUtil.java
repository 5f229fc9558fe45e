/*
 * A singleton receives the discovery red-dot count from the plugin bus and tells weakly held
 * listeners whether to show the dot. showRedDotInfo keeps the incoming count in memory and
 * compares it with the last count saved in preferences. The dot is shown when the saved count is
 * smaller. Events arrive only after onEventBind. saveLastTime updates the saved value that this
 * comparison reads, and a separate app reference count is stored under its own key.
 */
package com.yy.mobile.ui.community;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_showRedDotInfo_EventArgs;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryRedDotUtil implements EventCompat {

    private static final String TAG = "DiscoveryRedDotUtil";

    public static final String DISCOVERY_RED_DOT_FIRST = "discovery_red_dot_first";

    public static final String TEMES = "discovery_red_dot_times";

    public static final String TEMES_REFRENCE_COUNT = "discovery_app_red_dot_count";

    /**
     * 显示发现红点
     */
    public static final boolean SHOW_RED_DOT = true;

    /**
     * 不显示发现红点
     */
    public static final boolean UNSHOW_RED_DOT = false;

    /**
     * Created lazily in getInstance and never reset.
     */
    private static DiscoveryRedDotUtil instance;

    /**
     * Weak references let a listener that is otherwise unreachable be collected. The list is null
     * until the first add and again after unRegisterClient.
     */
    private List<WeakReference<DiscoveryRedDotListener>> mListeners;

    /**
     * Latest count from an event with code 0. It is held only in memory, unlike the values in
     * preferences.
     */
    public int times;

    private EventBinder mDiscoveryRedDotUtilSniperEventBinder;

    @Override
    public void onEventBind() {
        // The binder is created on the first bind and reused on later calls.
        if (mDiscoveryRedDotUtilSniperEventBinder == null)
            mDiscoveryRedDotUtilSniperEventBinder = new DiscoveryRedDotUtil$$EventBinder();
        mDiscoveryRedDotUtilSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mDiscoveryRedDotUtilSniperEventBinder != null)
            mDiscoveryRedDotUtilSniperEventBinder.unBindEvent();
    }

    public interface DiscoveryRedDotListener {
        void showRedDot(boolean isShow);
    }

    public static DiscoveryRedDotUtil getInstance() {
        // The lock on the class means only one instance is created, even when several threads call
        // this at once.
        synchronized (DiscoveryRedDotUtil.class) {
            if (null == instance) {
                instance = new DiscoveryRedDotUtil();
            }
        }
        return instance;
    }

    public void registerClient() {
        CoreManager.addClient(this);
    }

    /**
     * Clears every listener as well as removing the client, so listeners have to be added again
     * after a new registerClient.
     */
    public void unRegisterClient() {
        if (mListeners != null) {
            mListeners.clear();
            mListeners = null;
        }
        CoreManager.removeClient(this);
    }

    public void addDiscoveryRedDotListener(DiscoveryRedDotListener l) {
        if (null == mListeners) {
            mListeners = new ArrayList<>();
        }
        WeakReference<DiscoveryRedDotListener> linkClient = new WeakReference<>(l);
        // No duplicate check is made, so a listener added twice is notified twice.
        mListeners.add(linkClient);
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain")
    public void showRedDotInfo(IDiscoveryRedDotClient_showRedDotInfo_EventArgs busEventArgs){
        int code = busEventArgs.getCode();
        int data = busEventArgs.getData();
        // Any nonzero code is ignored, and neither the count nor the listeners change.
        if(code == 0){
            setTimes(data);
            MLog.info(TAG,"feng showRedDotInfo data=%d, localData=%d", data, getLastTime());
            // mListeners is null before the first add and after unRegisterClient: then only the
            // count is kept. Cleared references are skipped, not removed.
            if (mListeners == null) {
                return;
            }
            for(WeakReference<DiscoveryRedDotListener> linkRef : mListeners) {
                DiscoveryRedDotListener link = linkRef.get();
                if(null != link) {
                    // E.g. saved 3 and data 5 give true, so the dot shows; saved 5 and data 5 give
                    // false.
                    link.showRedDot(getLastTime() < data);
                }
            }
        }

    }


    public void saveLastTime(int times){
        // Uses the same key, TEMES, as getLastTime. That getter returns 0 when nothing was saved,
        // so any positive count shows the dot at first.
        CommonPref.instance().putInt(TEMES,times);
    }

    public int getLastTime() {
        return CommonPref.instance().getInt(TEMES,0);
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times){
        this.times = times;
    }

    public void setRefAppCounts(int times){
        CommonPref.instance().putInt(TEMES_REFRENCE_COUNT,times);
    }

    public int getRefAppCounts() {
        return CommonPref.instance().getInt(TEMES_REFRENCE_COUNT,0);
    }


}
