// Stand-in for the host's report sending (no report server): it keeps the reports sent; the signed-in user reporting the same user for the same reason again answers code 1 (repeated), a new report code 0.
package com.yymobile.core.basicfunction;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yymobile.core.AbstractBaseCore;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BasicFunctionCoreImpl extends AbstractBaseCore implements IBasicFunctionCore {
    private final Set<String> sent = ConcurrentHashMap.newKeySet();

    @Override
    public void sendReportBasic(int type, int child, int style, long uid, String content, String extParUrlEncoder,
                                String extProductParam, Map<String, String> extendInfo) {
        boolean isNew = sent.add(LoginUtil.getUid() + "/" + type + "/" + child + "/" + style + "/" + uid);
        notifyClients(new IReportClient_onReport_EventArgs(isNew ? 0 : 1, extendInfo));
    }
}
