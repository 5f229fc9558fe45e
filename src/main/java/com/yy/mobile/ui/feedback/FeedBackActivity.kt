/*
 * submit checks the text, disables sending and starts LogUploadTaskCompat with a FeedbackData
 * whose listener is this activity. The listener callbacks then drive the page: each one switches
 * to the UI thread with runOnUiThread before touching views. On success the page finishes; on
 * failure it shows an error and enables sending again, so only one upload at a time is started
 * from this page.
 */
package com.yy.mobile.ui.feedback

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.SimpleTitleBar

/**
 * The feedback page: the user writes the feedback and a contact, and sending posts them with the
 * logs (LogUploadTaskCompat), showing the progress; the page closes once it is sent. Opened from
 * the bug-report button ("bug_report_entry") it is titled as a bug report.
 */
@Route(path = "/PersonalCenter/Feed_Back")
class FeedBackActivity : BaseActivityKt(), FeedbackData.FeedbackStatusListener {

    /**
     * The views are found lazily on first use, which comes after setContentView in onCreate.
     */
    private val content by lazy { findViewById<EditText>(R.id.feedback_content) }
    private val contact by lazy { findViewById<EditText>(R.id.feedback_contact) }
    private val status by lazy { findViewById<TextView>(R.id.feedback_status) }
    private val send by lazy { findViewById<Button>(R.id.feedback_send) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feed_back_activity)
        val titleBar = findViewById<SimpleTitleBar>(R.id.feedback_title_bar)
        titleBar.setTitlte(if (intent.getBooleanExtra("bug_report_entry", false)) "报告问题" else "意见反馈")
        titleBar.setLeftBtn(R.drawable.icon_nav_back) { finish() }
        send.setOnClickListener { submit() }
    }

    private fun submit() {
        // The text is trimmed, so feedback made only of whitespace counts as empty and is refused
        // with a toast.
        val feedback = content.text.toString().trim()
        if (feedback.isEmpty()) {
            SingleToastUtil.showToast("请填写反馈内容")
            return
        }
        // The button stays disabled until onFailure, so repeated taps cannot start a second
        // upload.
        send.isEnabled = false
        status.text = "正在提交…"
        // The upload url comes only from the launching intent's extra and is null when that extra
        // is absent.
        LogUploadTaskCompat.execute(FeedbackData(
            feedbackMsg = feedback,
            appId = Spdt.of(SpdtFeedbackAppId::class.java).appId,
            contactInfo = contact.text.toString().trim(),
            uploadUrl = intent.getStringExtra("log_upload_url"),
            statusListener = this
        ))
    }

    override fun onProgressChange(progress: Int) {
        runOnUiThread { status.text = "正在提交… 已上传 $progress 字节" }
    }

    override fun onComplete() {
        runOnUiThread { finish() }
    }

    override fun onFailure(reason: FeedbackData.FeedbackStatusListener.FailReason) {
        // The reason is ignored, so both kinds of failure show the same message.
        runOnUiThread {
            status.text = "提交失败，请重试"
            send.isEnabled = true
        }
    }
}
