// Stand-in for the host's plug-in centre bridge API.
package com.yymobile.core.plugincenter;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class PluginCenterApiExtend extends BaseApi {
    public abstract boolean hasOwRights();
}
