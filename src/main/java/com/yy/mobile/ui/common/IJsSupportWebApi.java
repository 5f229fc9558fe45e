package com.yy.mobile.ui.common;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * What a web page asks of the screen that shows it (title bar, buttons, quick pay), through the
 * "ui" JS module; the JS methods call it on the UI thread.
 */
public interface IJsSupportWebApi {
    /**
     * The methods run on the UI thread, so implementations may touch views directly. The callbacks
     * they receive may be null.
     */
    void setNavigationBar(String jsonData, IApiModule.IJSCallback callback);

    void setNavigationRightButton(String jsonData, IApiModule.IJSCallback callback);

    void showNobleRightButtonMore();

    void hideNobleRightButtonMore();

    void hideBackBtn();

    void showBackBtn();

    void setNavigationBarTitle(String title);

    void setTitleWithBackground(String str, IApiModule.IJSCallback callback);

    void onShortCutPayDialog(String str, IApiModule.IJSCallback callback);

    void setNavigationBarAppearance(String str, IApiModule.IJSCallback callback);
}
