/*
 * Declares the contract a screen implements to cover its content with status pages. Each state has
 * overloads that can also take the view to cover, a layout id and a fragment container id, for
 * screens whose status page goes somewhere other than the default. The listener getters supply
 * what a tap on those pages calls.
 */
package com.yy.mobile.ui;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The status pages a screen shows over its content (loading, reload, no data, network error, no
 * live), and the listeners that their taps call.
 */
public interface IDataStatus {
    /**
     * JsSupportWebAcitivity's version shows loading and reloads its web view.
     */
    View.OnClickListener getLoadListener();

    View.OnClickListener getNoMobileLiveDataListener();

    View.OnClickListener getLoadMoreListener();

    void showLoginDialog();

    void showLoading();

    void showLoading(View layoutView);

    void showLoading(int layoutId, int fragmentLayoutId);

    void showLoading(View layoutView, int layoutId, int fragmentLayoutId);

    void showReload();

    void showReload(int layoutId, int fragmentLayoutId);

    void showReload(View layoutView, int layoutId, int fragmentLayoutId);

    void showNoData();

    void showNoData(int layoutId, int fragmentLayoutId);

    void showNoData(View layoutView, int layoutId, int fragmentLayoutId);

    /**
     * Takes its own image, tip and tap listener instead of the default no-data page.
     */
    void showNoData(View layoutView, int drawableId, CharSequence tip, View.OnClickListener onClickListener);

    void showNoDataWithBtn(int drawableId, String tip, String btnText, View.OnClickListener onClickListener);

    void showFragment(Fragment fragment);

    void showNetworkErr();

    void showNoMobileLiveData();

    void hideStatus();

    void showPageError(int layoutId);

    void showPageError(View pageErrorView, int layoutId);

    void showPageLoading();
}
