// Stand-in for the host's report-type configuration (no configuration server): it answers the types that the host's configuration holds, as the host sets them.
package com.yymobile.core.report.config;

import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.util.LinkedHashMap;

public class ReportListConfigCoreImpl extends AbstractBaseCore implements IReportListConfigCore {
    private final LinkedHashMap<Integer, String> mTypes = new LinkedHashMap<>();

    /** The host's configuration now holds these types (key -> name); the clients are told, as after a refresh. */
    public synchronized void setReportTypes(LinkedHashMap<Integer, String> types) {
        mTypes.clear();
        mTypes.putAll(types);
        getReportListConfig(true);
    }

    @Override
    public synchronized void getReportListConfig(boolean forceUpdate) {
        notifyClients(new IReportClient_updateReportTypeList_EventArgs(new LinkedHashMap<>(mTypes)));
    }

    @Override
    public void onDestory() {
    }
}
