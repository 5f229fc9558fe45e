// Stand-in for the host's ylink bridge API: the anchor-side barrage manager.
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.mobile.ui.basicchanneltemplate.component.IPopupComponent;

public abstract class IMobileLiveDanmuManagerApi extends BaseApi {
    public abstract IPopupComponent createDanmumManager();
}
