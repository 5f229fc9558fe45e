/*
 * Feeds a list widget one text row per log line and inflates the row layout when it gets no
 * recycled view. The plain strings set the row count. A parallel list of styled text replaces a
 * row's plain text when it has an entry for that index; otherwise the line is redrawn in black.
 */
package com.yy.mobile.ui.setting.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Log Adapter
 */
public class LogAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Only this list's size sets the row count; setLogList stores the caller's list object rather
     * than a copy.
     */
    private List<String> mLogList = new ArrayList<>();
    /**
     * May be shorter than the log list or hold nulls; those rows fall back to black text.
     */
    private List<SpannableStringBuilder> mSpannableList = new ArrayList<>();

    public LogAdapter(Context context) {
        this.mContext = context;
    }

    public void setLogList(List<String> logList) {
        mLogList = logList;
        notifyDataSetChanged();
    }

    public void setSpannableList(List<SpannableStringBuilder> logList) {
        mSpannableList = logList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLogList.size();
    }

    @Override
    public Object getItem(int i) {
        if (i < 0 || i >= mLogList.size())
            return null;
        return mLogList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is, and its text is overwritten below.
        if (view == null) {
            view = ViewGroup.inflate(mContext, R.layout.layout_log_item, null);
        }
        TextView tv_log = view.findViewById(R.id.log_textview);
        updateContent(i, tv_log);
        return view;
    }

    public void updateContent(int i, TextView tv_log) {
        // getItem returns null for an index outside the log list, which skips the plain-text step.
        String logStr = (String) getItem(i);
        if (logStr != null) {
            tv_log.setText(logStr);
            MLog.info("logadapter", "linecount:" + tv_log.getLineCount());
        }
        // Example: with five log lines and three styled entries, rows 0 to 2 show the styled text
        // and rows 3 and 4 are rebuilt in black.
        if (i >= 0 && i < mSpannableList.size()) {
            SpannableStringBuilder spannableStringBuilder = mSpannableList.get(i);
            if (spannableStringBuilder != null) {
                tv_log.setText(spannableStringBuilder);
            } else {
                resetTextView(logStr, tv_log);
            }
        } else {
            resetTextView(logStr, tv_log);
        }
    }

    public void resetTextView(String logStr, TextView tv_log) {
        // An empty or null string leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(logStr) && tv_log != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(logStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, logStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_log.setText(spannableStringBuilder);
        }
    }
}
