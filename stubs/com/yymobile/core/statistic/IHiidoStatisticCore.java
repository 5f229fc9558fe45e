// Stand-in for the host's statistics core.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

import java.io.Serializable;
import java.util.Map;

public interface IHiidoStatisticCore {
    void sendEventStatistic(long uid, String eventId, String label);

    void sendEventStatistic(long uid, String eventId, String label, Property property);

    void sendEventStatistic(long uid, String eventId, String label, Map<String, String> property);

    void sendEventStatistic(long uid, String eventId, String label, Serializable property);

    void sendEventStatistic(String eventId, String label, Property property);

    String getHdid();
}
