package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;

/**
 * A waiting dialog: a spinner and a line of text ("请稍候..." unless given).
 */
public class ProgressDialog implements BaseDialog {

    private final CharSequence mText;
    private final boolean mCancelable;
    private final boolean mCanceledOnTouchOutside;
    private final int mLayoutResId;
    private final DialogInterface.OnCancelListener mCancelListener;

    public ProgressDialog() {
        // No text, cancelable with back but not by touching outside, default layout and no
        // listener.
        this(null, true, false, 0, null);
    }

    /**
     * layoutResId 0 keeps the default layout, which a replacement must follow (a TextView with id
     * progress_dialog_text); the listener is told when the user cancels the dialog.
     */
    public ProgressDialog(CharSequence text, boolean cancelable, boolean canceledOnTouchOutside,
                          int layoutResId, DialogInterface.OnCancelListener cancelListener) {
        mText = text;
        mCancelable = cancelable;
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        mLayoutResId = layoutResId;
        mCancelListener = cancelListener;
    }

    @Override
    public void init(Dialog dialog) {
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // Runs on a cancel (back or an outside touch), not on a dismiss() made in code.
        dialog.setOnCancelListener(mCancelListener);
        dialog.show();
        // The layout is set after show(); the text lookup below needs it in place.
        dialog.getWindow().setContentView(getLayoutResId());
        // Null or empty text keeps the layout's own text.
        if (!TextUtils.isEmpty(mText)) {
            ((TextView) dialog.getWindow().findViewById(R.id.progress_dialog_text)).setText(mText);
        }
    }

    @Override
    public int getLayoutResId() {
        return mLayoutResId != 0 ? mLayoutResId : R.layout.progress_dialog;
    }
}
