// Stand-in for the host's report core (no upload server): a screenshot that exists stays where it is and its file address is the answer.
package com.yymobile.core.report;

import android.net.Uri;

import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.io.File;

public class ReportCoreImpl extends AbstractBaseCore implements IReportCore {
    @Override
    public void uploadScreenshot(String filePath, int style, String title, String context) {
        File file = new File(filePath);
        if (file.isFile()) {
            notifyClients(new IReportUploadClient_onUploadSuccess_EventArgs(Uri.fromFile(file).toString(), style, title, context));
        } else {
            notifyClients(new IReportUploadClient_onUploadFail_EventArgs(context));
        }
    }
}
