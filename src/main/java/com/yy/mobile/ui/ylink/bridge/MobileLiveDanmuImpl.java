/*
 * Bridge implementation for the live danmu manager; its factory returns null, so callers receive
 * no popup component from it.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ui.basicchanneltemplate.component.IPopupComponent;
import com.yy.mobile.ylink.bridge.coreapi.IMobileLiveDanmuManagerApi;

public class MobileLiveDanmuImpl extends IMobileLiveDanmuManagerApi {

    @Override
    public IPopupComponent createDanmumManager() {
        return null;
    }
}
