package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;

/**
 * A dialog's content, shown by DialogLinkManager: init shows the dialog and fills it.
 */
public interface BaseDialog {
    /**
     * Must call dialog.show() itself; DialogLinkManager only creates the dialog.
     */
    void init(Dialog dialog);

    int getLayoutResId();
}
