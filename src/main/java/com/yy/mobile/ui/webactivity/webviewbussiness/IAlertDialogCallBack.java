package com.yy.mobile.ui.webactivity.webviewbussiness;

/**
 * Told the answer of an alert dialog that the JS bridge asked for.
 */
public interface IAlertDialogCallBack {
}
