/*
 * Shows an untitled debug dialog over a dimmed background, listing the user's uid, device id, hdid
 * and auth token. When the copy button is tapped, it copies that same text to the clipboard. The
 * text is built once in onViewCreated from the login, statistics and auth SDKs. onCreateDialog
 * configures the window before the fragment's view is placed in it.
 */
package com.yy.mobile.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.SdkAdapter
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.ClipboardUtil
import com.yy.udbauth.AuthSDK
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

class DebugUserInfoDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with a null parent, so the root tag's layout params are not
        // applied, and onCreateDialog sets the window size instead.
        return inflater.inflate(R.layout.dialog_fragment_debug_user_info, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four label:value lines separated by newlines. The copy button copies this same string,
        // so the clipboard matches what is shown.
        val msg = "UID:${LoginUtil.getUid()}\nDeviceId:${HiidoSDK.instance().getDeviceId(activity)}\nhdid:${ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).hdid}\nticket:${AuthSDK.getToken(SdkAdapter.YY_APP_ID)}"
        // this.view is non-null here because onViewCreated runs only after onCreateView has
        // returned a view.
        val tvMsg = this.view!!.findViewById<YYTextView>(R.id.message_content)
        tvMsg.text = msg

        val btnCopy = this.view!!.findViewById<YYTextView>(R.id.btn_copy)

        // Copying also shows a short toast and closes the dialog.
        btnCopy.setOnClickListener {
            ClipboardUtil.setText(activity, msg)
            Toast.makeText(activity, "已拷贝", android.widget.Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog gets its content view, which is
        // why it is done here, before the fragment's view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window!!
        val windowParams = window.attributes
        windowParams.dimAmount = 0.6f
        // dimAmount only takes effect when FLAG_DIM_BEHIND is set. 0.6 is on a 0 to 1 scale, where
        // 1 makes the background fully dark.
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = windowParams
        // Wrap-content sizing lets the dialog shrink to its text instead of using the default
        // dialog width.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
