/*
 * Keeps at most one dialog per manager on the given context: every show method first dismisses and
 * forgets the current dialog, then builds a new one and keeps it in mDialog. showDialog lets a
 * BaseDialog set up and show a bare, untitled dialog. showTitleAndMessageOkDialog builds and shows
 * a one-button AlertDialog itself.
 */
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Shows one dialog at a time on a screen: a new one replaces the one showing.
 */
public class DialogLinkManager {

    private final Context mContext;
    private Dialog mDialog;

    public DialogLinkManager(Context context) {
        mContext = context;
    }

    public interface OkDialogListener {
        void onOk();
    }

    public void showDialog(BaseDialog baseDialog) {
        dismissDialog();
        mDialog = new Dialog(mContext);
        // The no-title feature must be requested before content is set, so it comes before init(),
        // which sets the layout.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        baseDialog.init(mDialog);
    }

    /**
     * A title, a message and one button; the button closes the dialog and then calls the listener.
     */
    public void showTitleAndMessageOkDialog(CharSequence title, CharSequence message, CharSequence okLabel,
                                            boolean cancelable, boolean canceledOnTouchOutside,
                                            final OkDialogListener listener) {
        dismissDialog();
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes itself when the button is pressed, before this
                        // runs; with a null listener the button just closes it.
                        if (listener != null) {
                            listener.onOk();
                        }
                    }
                })
                .create();
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
    }

    public boolean isDialogShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismissDialog() {
        if (isDialogShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so isDialogShowing() stays false until the
        // next show.
        mDialog = null;
    }
}
