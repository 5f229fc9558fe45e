/*
 * Base activity that ties its lifecycle to app services and shows page states as fragments.
 * onCreate registers with ICoreManagerBase and runs ARouter injection, and onDestroy undoes the
 * registration and clears the stored context. onStart and onStop pair the registration of a
 * system-dialog broadcast receiver, which posts home-key presses to RxBus. The show* methods put
 * one status fragment at a time into a status_layout container under STATUS_TAG and give it click
 * listeners from overridable getters. onRestoreInstanceState reattaches those listeners after
 * recreation.
 */
package com.yy.mobile.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.common.YYAppInfoHolder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.plugin.main.events.IHomeKeyEventReceiverClient_onHomePressed_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.common.IStatusFragment;
import com.yy.mobile.ui.common.LoadingFragment;
import com.yy.mobile.ui.webviewutil.statusfragment.NetworkErrorFragment;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.common.NoMobileLiveFragment;
import com.yy.mobile.ui.common.ReloadFragment;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yymobile.core.ICoreManagerBase;

/**
 * 基础类，封装了基础行为
 *
 */
public class BaseActivity<P extends MvpPresenter<V>, V extends MvpView> extends DialogBaseActivity implements IDataStatus {
    private static final String TAG = "BaseActivity";


    /**
     * Set to this in onCreate before super.onCreate and cleared in onDestroy, so getContext() is
     * non-null only while the activity lives. showLoginDialog casts it back to Activity.
     */
    private Context mContext;

    /**
     * True from onResume until onPause. It is read by isResume() and isActivityOnTop().
     */
    private boolean isResume;

    /**
     * 记录页面是否跳转
     */
    protected String autoFinish = "";


    public static final String TO_LOGIN_AGAIN = "to_login_again";
    public static final int UREASON_COM_KICKOFF = 10;
    public static final int UREASON_CPW_KICKOFF = 12;
    public static final int UREASON_MOBILE_KICKOFF = 11;
    public static final int UREASON_FJ_KICKOFF = 13;

    /**
     * 加载动画管理，使用fragment的形式插入到layout中，需要确保中的layout需要有id，后续需要考虑layout做成配置
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    private Toast mToast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        MLog.info(TAG, "activity onCreate: %s", this);
        // Registers this activity with the core manager; onDestroy removes it, so the two calls
        // must stay paired.
        ICoreManagerBase.addClient(this);

        // Fills this activity's ARouter-annotated fields from the launch data. It runs inside
        // super.onCreate, so a subclass sees the values once its own call to super returns.
        ARouter.getInstance().inject(this);
    }


    public Context getContext(){
        return mContext;
    }

    @Override
    protected void onResume() {
        // A failure inside super.onResume is logged and swallowed, and isResume is still set to
        // true afterwards.
        try {
            super.onResume();
        } catch (Throwable e) {
            MLog.error(TAG, "super.onResume()", e);
        }
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;

        // Cancelling here keeps the last toast from this activity from staying up after it leaves
        // the foreground.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Reflects the whole app's foreground state from YYAppInfoHolder, not this activity's;
     * isResume() gives the latter.
     */
    public static boolean isForeground() {
        return YYAppInfoHolder.isForeground();
    }

    protected boolean isResume() {
        return isResume;
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // The flag stops the receiver from being registered twice across repeated onStart
            // calls. It is set even when the receiver is null.
            if (!mHomeKeyEventRegisterReceiver) {
                mHomeKeyEventRegisterReceiver = true;
                if (mHomeKeyEventReceiver != null) {
                    registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                }
            }
        } catch (Throwable e) {
            MLog.error(TAG, "mHomeKeyEventReceiver is registerReceiver e = " + e);
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
            // Unregisters only what onStart registered, then clears the flag so the next onStart
            // registers again. Any exception, including one from super.onStop, is logged rather
            // than thrown.
            if (mHomeKeyEventRegisterReceiver) {
                if (mHomeKeyEventReceiver != null) {
                    unregisterReceiver(mHomeKeyEventReceiver);
                }
                mHomeKeyEventRegisterReceiver = false;
            }
        } catch (Throwable e) {
            MLog.error(TAG, "mHomeKeyEventReceiver is unregisterReceiver e = " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "activity onDestroy: %s", this);
        ICoreManagerBase.removeClient(this);
        if (null != mContext) {
            // After this, getContext() returns null, and toast(...) calls become no-ops.
            mContext = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation the FragmentManager restores the status fragment but not its click
        // listener, so the listener is set again here from the overridable getters.
        if (null != savedInstanceState) {
            Fragment statusFragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
            // Checked first so that a NoMobileLiveFragment gets getNoMobileLiveDataListener(); any
            // other IStatusFragment gets getLoadListener().
            if (null != statusFragment && statusFragment instanceof NoMobileLiveFragment) {
                NoMobileLiveFragment noMobileLiveFragment = (NoMobileLiveFragment) statusFragment;
                noMobileLiveFragment.setListener(getNoMobileLiveDataListener());
            } else if (null != statusFragment && statusFragment instanceof IStatusFragment) {
                IStatusFragment recoverStatus = (IStatusFragment) statusFragment;
                recoverStatus.setListener(getLoadListener());
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Exceptions from the default back handling are logged and not rethrown.
            super.onBackPressed();
        } catch (Exception ex) {
            MLog.error(TAG, ex);
        }
    }

    @Override
    public void showLoginDialog() {
        // Skipped while finishing or destroyed; mContext is this activity until onDestroy clears
        // it.
        if (checkActivityValid()) {
            CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog((Activity) mContext);
        }
    }




    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    protected boolean isActivityOnTop(Activity activity) {
        // The argument is only checked for null; the result is this activity's own resumed state.
        if (activity == null) return false;
        return isResume();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return null;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    @Override
    public void showLoading() {
        showLoading(0, 0);
    }

    @Override
    public void showLoading(View layoutView) {
        showLoading(layoutView, 0, 0);
    }

    @Override
    public void showReload() {
        showReload(0, 0);
    }

    @Override
    public void showNoData() {
        // With 0, 0 the fragmentLayoutId <= 0 branch of showNoData(int, int) builds the
        // no-argument NoDataFragment.
        showNoData(0, 0);
    }

    @Override
    public void showNoData(View layoutView, int drawableId, CharSequence tip, View.OnClickListener onClickListener) {
        // TODO
    }

    /**
     * show no data without refresh button
     *
     * @param drawableId
     * @param tip
     */
    public void showNoData(int drawableId, CharSequence tip) {
        // TODO
    }

    public void showNoData(View layoutView, int drawableId, CharSequence tip) {
        // TODO
    }

    @Override
    public void showNoDataWithBtn(int drawableId, String tip, String btnText, View.OnClickListener onClickListener) {
        // TODO
    }

    @Override
    public void showFragment(Fragment fragment) {
        // TODO
    }

    @Override
    public void showLoading(int layoutId, int fragmentLayoutId) {
        if (!checkActivityValid()) {
            return;
        }
        // Every full-page status goes into the R.id.status_layout container under STATUS_TAG.
        // replace leaves one status fragment there, and commitAllowingStateLoss lets this run
        // after onSaveInstanceState without throwing.
        View v = findViewById(R.id.status_layout);
        // When the current layout has no status_layout view, the request is only logged and
        // nothing is shown.
        if (v != null && v.getId() > 0) {
            Fragment fragment = LoadingFragment.newInstance(layoutId, fragmentLayoutId);
            getSupportFragmentManager().beginTransaction().replace(v.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(TAG, "devuser, had not set layout id ");
        }
    }

    @Override
    public void showLoading(View layoutView, int layoutId, int fragmentLayoutId) {

    }

    @Override
    public void showReload(int layoutId, int fragmentLayoutId) {
        if (!checkActivityValid()) {
            return;
        }
        View v = findViewById(R.id.status_layout);
        if (v != null && v.getId() > 0) {
            ReloadFragment fragment = ReloadFragment.newInstance(layoutId, fragmentLayoutId);
            fragment.setListener(getLoadListener());
            getSupportFragmentManager().beginTransaction().replace(v.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(TAG, "devuser, had not set layout id ");
        }
    }

    @Override
    public void showReload(View layoutView, int layoutId, int fragmentLayoutId) {

    }

    @Override
    public void showNoData(int layoutId, int fragmentLayoutId) {
        if (!checkActivityValid()) {
            return;
        }
        View v = findViewById(R.id.status_layout);
        if (v != null && v.getId() > 0) {
            NoDataFragment fragment = null;

            // The second argument is read as a string resource id through getString. A value of 0
            // or below, as from showNoData(), uses the default NoDataFragment instead.
            if (fragmentLayoutId <= 0) {
                fragment = NoDataFragment.newInstance();
            } else {
                fragment = NoDataFragment.newInstance(layoutId, getString(fragmentLayoutId));
            }
            // A tap on the no-data page goes to the same getLoadListener() handler as the reload
            // page.
            fragment.setListener(getLoadListener());
            getSupportFragmentManager().beginTransaction().replace(v.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(TAG, "devuser, had not set layout id ");
        }
    }

    @Override
    public void showNoData(View layoutView, int layoutId, int fragmentLayoutId) {
        // TODO
    }

    @Override
    public void showNetworkErr() {
        if (!checkActivityValid()) {
            return;
        }
        View v = findViewById(R.id.status_layout);
        if (v != null && v.getId() > 0) {
            NetworkErrorFragment fragment = NetworkErrorFragment.newInstance();
            // Network errors also reuse getLoadListener(), so one override handles reload, no-data
            // and network-error taps.
            fragment.setListener(getLoadListener());
            getSupportFragmentManager().beginTransaction().replace(v.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(TAG, "devuser, had not set layout id ");
        }
    }

    @Override
    public void showNoMobileLiveData() {
        if (!checkActivityValid()) {
            return;
        }
        View v = findViewById(R.id.status_layout);
        if (v != null && v.getId() > 0) {
            NoMobileLiveFragment noMobileLiveFragment = NoMobileLiveFragment.newInstance();
            // This page takes its own listener, not getLoadListener().
            noMobileLiveFragment.setListener(getNoMobileLiveDataListener());
            getSupportFragmentManager().beginTransaction().replace(v.getId(), noMobileLiveFragment, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(TAG, "devuser, had not set layout id ");
        }
    }

    @Override
    public void hideStatus() {
        // Removes whichever status fragment was last placed under STATUS_TAG; with none showing,
        // nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showPageError(int layoutId) {
        if (!checkActivityValid()) {
            return;
        }
        // Page-level states live in a StatusLayout. The R.id.loading_more view must be a direct
        // child of one, because its parent is cast to StatusLayout.
        View v = findViewById(R.id.loading_more);
        if (v == null) {
            MLog.error(TAG, "devuser, showReload more is NULL");
            return;
        }
        StatusLayout statusLayout = (StatusLayout) v.getParent();
        statusLayout.showErrorPage(layoutId, getLoadMoreListener());
    }

    @Override
    public void showPageError(View pageErrorView, int layoutId) {

    }

    @Override
    public void showPageLoading() {
        if (!checkActivityValid()) {
            return;
        }
        // Same lookup as showPageError, here switching the StatusLayout to its load-more view.
        View v = findViewById(R.id.loading_more);
        if (v == null) {
            MLog.error(TAG, "devuser, showReload more is NULL");
            return;
        }
        StatusLayout statusLayout = (StatusLayout) v.getParent();
        statusLayout.showLoadMore();
    }

    /**
     * 判断界面是否可操作
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean checkActivityValid() {
        // Checked before each status change and before the login dialog; the result turns false as
        // soon as finishing starts.
        if (this.isFinishing())
            return false;
        // isDestroyed() exists only from API 17, so older devices rely on isFinishing() alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    public boolean isNetworkAvailable() {
    	return NetworkUtils.isNetworkStrictlyAvailable(this);
    }

    /**
     * 检测是否有网络
     *
     * @return
     */
    public boolean checkNetToast() {
        // Shows the no-network toast as a side effect and still returns the result, so callers can
        // return early on false.
        boolean available = isNetworkAvailable();
        if (!available) {
            SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable);
        }
        return available;
    }

    public void hideIME() {
        // A focused view is needed for its window token; with nothing focused the keyboard is left
        // as it is.
        View v = getCurrentFocus();
        if (null != v) {
            hideIME(v);
        }
    }

    public void hideIME(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showIME(View view) {
        View v = view;
        // A null argument falls back to the focused view, and with no focus at all nothing is
        // shown.
        if (null == v) {
            v = getCurrentFocus();
            if (null == v) {
                return;
            }
        }

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public void toast(int textId) {
        toast(textId, 0);
    }

    /**
     * Each call builds a new Toast and keeps only the latest one, which onPause cancels. After
     * onDestroy no toast is made.
     */
    public void toast(int textId, int length) {
        if (getContext() == null) {
            return;
        }
        mToast = Toast.makeText(getContext(), textId, length);
        mToast.show();
    }

    public void toast(String text) {
        toast(text, 0);
    }

    public void toast(String text, int length) {

        if (getContext() == null) {
            return;
        }
        mToast = Toast.makeText(getContext(), text, length);
        mToast.show();
    }

    public <T> T findFragmentById(int id, Class<T> cls) {
        // The cast is unchecked, and cls only fixes T. A fragment of another type fails with
        // ClassCastException where the caller uses the result, and a missing fragment gives null.
        return (T) getSupportFragmentManager().findFragmentById(id);
    }

    public <T> T findFragmentByTag(String tag, Class<T> cls) {
        return (T) getSupportFragmentManager().findFragmentByTag(tag);
    }


    /**
     * Tracks whether mHomeKeyEventReceiver is registered, so onStop unregisters only after onStart
     * has registered it.
     */
    private boolean mHomeKeyEventRegisterReceiver = false;
    /**
     * 监听Home键按下事件的广播接收者
     */
    public BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {

        // Name of the extra in ACTION_CLOSE_SYSTEM_DIALOGS that says why the dialogs closed, and
        // two values it is compared against.
        final String SYSTEM_REASON = "reason";
        final String SYSTEM_HOME_KEY = "homekey";
        final String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);

                //按下Home键
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    // Only the homekey reason posts the home-pressed event to the default RxBus
                    // for any subscriber.
                    RxBus.getDefault().post(new IHomeKeyEventReceiverClient_onHomePressed_EventArgs());
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                }
            }
        }
    };

}
