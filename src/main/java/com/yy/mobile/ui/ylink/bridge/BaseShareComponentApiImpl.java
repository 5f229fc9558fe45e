/*
 * Reports share events to the Hiido statistics core for the logged-in user. Both methods build the
 * same two-field property and send it under the same event id; they differ only in the label that
 * follows it.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class BaseShareComponentApiImpl extends BaseShareComponentApi {

    @Override
    public void shareTypeStatic(String componentName, int operationType) {
        // operationType becomes text through string concatenation, so 3 becomes "3" under key1,
        // and the component name goes under key2.
        Property property = new Property();
        property.putString("key1", "" + operationType);
        property.putString("key2", componentName);
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52101", "0001", property);
    }

    @Override
    public void shareSuccessStatic(String componentName, int operationType) {
        // Same property as shareTypeStatic; only the label passed after the event id changes.
        Property property = new Property();
        property.putString("key1", "" + operationType);
        property.putString("key2", componentName);
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52101", "0002", property);
    }
}
