// Stand-in for the host's report-type configuration (no configuration server): this host has configured no report types, so the list it answers is empty.
package com.yymobile.core.report.config;

import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.util.LinkedHashMap;

public class ReportListConfigCoreImpl extends AbstractBaseCore implements IReportListConfigCore {
    @Override
    public void getReportListConfig(boolean forceUpdate) {
        notifyClients(new IReportClient_updateReportTypeList_EventArgs(new LinkedHashMap<Integer, String>()));
    }

    @Override
    public void onDestory() {
    }
}
