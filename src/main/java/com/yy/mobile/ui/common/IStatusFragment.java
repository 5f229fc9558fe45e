package com.yy.mobile.ui.common;

import android.view.View;

/**
 * A status page shown over a screen's content; a tap on it calls the listener (e.g. to load again).
 */
public interface IStatusFragment {
    void setListener(View.OnClickListener listener);
}
