/*
 * Fills a Dialog supplied by the caller with a message, a tip and two buttons. The constructor
 * fixes all texts, colors, cancelability and the listener. init shows the dialog, sets the layout
 * as window content, fills the views and wires each button to dismiss the dialog and then notify
 * the listener.
 */
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.dialog.BaseDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;

public class OkCancelTitleDialog implements BaseDialog {

    private final CharSequence mMessage;
    private final CharSequence mTips;
    private final CharSequence mOkLabel;
    private final int mOkLabelColor;
    private final CharSequence mCancelLabel;
    private final int mCancelLabelColor;
    private final boolean mCancelable;
    private final OkCancelDialogListener mListener;

    public OkCancelTitleDialog( CharSequence message, CharSequence tips, CharSequence okLabel,
                               int okLabelColor, CharSequence cancelLabel, int cancelLabelColor,
                               boolean cancelable, OkCancelDialogListener listener) {
        mMessage = message;
        mTips = tips;
        mOkLabel = okLabel;
        mOkLabelColor  = okLabelColor;
        mCancelLabel = cancelLabel;
        mCancelLabelColor = cancelLabelColor;
        mCancelable = cancelable;
        mListener = listener;
    }

    public void init(final Dialog dialog) {
        // The same flag controls cancelling with back and touching outside.
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        // The views are looked up through the window only after its content is set, which happens
        // after show.
        dialog.show();

        final Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        final TextView message = (TextView) window.findViewById(R.id.message);
        // An empty or null text keeps the layout's default text rather than blanking the view.
        if (!TextUtils.isEmpty(mMessage)) {
            message.setText(mMessage);
        }

        final TextView messageTips = (TextView) window.findViewById(R.id.message_content);
        if (!TextUtils.isEmpty(mTips)) {
            messageTips.setText(mTips);
        }

        final TextView ok = (TextView) window.findViewById(R.id.btn_ok);
        // 0 means keep the layout's color, so a fully transparent black label color (0) cannot be
        // chosen.
        if (mOkLabelColor != 0) {
            ok.setTextColor(mOkLabelColor);
        }
        if (!TextUtils.isEmpty(mOkLabel)) {
            ok.setText(mOkLabel);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener sees the dialog already
                // closed. With a null listener the click only closes the dialog.
                dialog.dismiss();

                if (mListener != null) {
                    mListener.onOk();
                }
            }
        });

        final TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
        if (mCancelLabelColor != 0) {
            cancel.setTextColor(mCancelLabelColor);
        }
        if (!TextUtils.isEmpty(mCancelLabel)) {
            cancel.setText(mCancelLabel);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
    }

    /**
     * init loads its content through this method, so a subclass can return another layout that
     * uses the same view ids.
     */
    public int getLayoutResId() {
        return R.layout.layout_title_ok_cancel_dialog;
    }

}
