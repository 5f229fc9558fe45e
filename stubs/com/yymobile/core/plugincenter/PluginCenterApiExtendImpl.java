// Stand-in for the host's plug-in centre: the signed-in user has owner rights when on the top mic of the current channel.
package com.yymobile.core.plugincenter;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.ICoreManagerBase;

public class PluginCenterApiExtendImpl extends PluginCenterApiExtend {
    @Override
    public boolean hasOwRights() {
        return LoginUtil.isLogined() && ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId() == LoginUtil.getUid();
    }
}
