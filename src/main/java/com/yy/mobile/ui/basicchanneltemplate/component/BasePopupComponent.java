package com.yy.mobile.ui.basicchanneltemplate.component;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * A popup shown as a dialog fragment; its data comes with show() as its arguments.
 */
public class BasePopupComponent extends DialogFragment implements IPopupComponent {

    /**
     * The dialog is added once the transaction runs (not at once), so subclasses may still take
     * the data after calling this.
     */
    public void show(FragmentManager fm, Bundle data) {
        // Arguments can only be set before the fragment is added; once it is added, the data is
        // ignored.
        if (data != null && !isAdded()) {
            setArguments(data);
        }
        show(fm, getClass().getSimpleName());
    }

    public void hide() {
        if (isAdded()) {
            // State loss is allowed so hide also works after onSaveInstanceState.
            dismissAllowingStateLoss();
        }
    }
}
