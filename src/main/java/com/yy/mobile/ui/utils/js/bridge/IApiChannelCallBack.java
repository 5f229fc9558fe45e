/*
 * Host-side actions a web bridge can request: navigating to a REST-style URL, showing an alert,
 * opening a browser, closing the web page, returning to the main screen, or starting login.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.webactivity.webviewbussiness.IAlertDialogCallBack;

public interface IApiChannelCallBack {

    boolean handleNavRestUrl(String url) throws RestAPINotSupportException;

    boolean showAlertDialog(String title, String message, String ok, String cancel, IAlertDialogCallBack callBack);

    boolean gotoBrowser(String url);

    boolean finishWebActivity();

    boolean toMainActivity();

    boolean toLogin(boolean hasLoginCheck, boolean fromSwitchAcount);
}
