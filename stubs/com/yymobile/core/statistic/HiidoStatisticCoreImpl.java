// Stand-in for the host's statistics core (no statistics server): each event is logged; the device id is the statistics SDK's.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.io.Serializable;
import java.util.Map;

public class HiidoStatisticCoreImpl implements IHiidoStatisticCore {
    @Override
    public void sendEventStatistic(long uid, String eventId, String label) {
        log(uid, eventId, label, null);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Property property) {
        log(uid, eventId, label, property);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Map<String, String> property) {
        log(uid, eventId, label, property);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Serializable property) {
        log(uid, eventId, label, property);
    }

    @Override
    public void sendEventStatistic(String eventId, String label, Property property) {
        log(LoginUtil.getUid(), eventId, label, property);
    }

    @Override
    public String getHdid() {
        return HiidoSDK.instance().getDeviceId(BasicConfig.getInstance().getAppContext());
    }

    private static void log(long uid, String eventId, String label, Object property) {
        MLog.info("HiidoStatistic", "event %s/%s uid=%d %s", eventId, label, uid, property != null ? property : "");
    }
}
