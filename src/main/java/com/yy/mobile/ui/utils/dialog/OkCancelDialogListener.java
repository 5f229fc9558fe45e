/*
 * Callbacks for a dialog's confirm and cancel choices.
 */
package com.yy.mobile.ui.utils.dialog;

public interface OkCancelDialogListener {
    void onOk();

    void onCancel();
}
