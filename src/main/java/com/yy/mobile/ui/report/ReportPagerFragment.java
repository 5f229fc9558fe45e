package com.yy.mobile.ui.report;

import android.support.v4.app.Fragment;

import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;

/**
 * A page of the report panel; it tells the panel through the listener when to change page.
 */
public abstract class ReportPagerFragment extends Fragment {

    /**
     * The page keeps the listener to ask the panel to change page.
     */
    public abstract void setReportViewPageChangedListener(ReportViewPageChangedListener listener);
}
