package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ui.utils.PersonInfoHandler;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;

public class PersonInfoHandlerApiImpl extends PersonInfoHandlerApi {
    @Override
    public void requestEntUserInfo(DialogLinkManager dialogLinkManager, boolean isNotAppServer, long uid, EntInfoListener entInfoListener) {
        // A new handler is created for every request; a caller that hands in a dialog manager gets
        // the waiting dialog.
        PersonInfoHandler.newInstance().requestEntUserInfo(dialogLinkManager, true, uid, entInfoListener);
    }

    @Override
    public void requestEntUserInfo(long uid, EntInfoListener entInfoListener) {
        PersonInfoHandler.newInstance().requestEntUserInfo(uid, entInfoListener);
    }

    @Override
    public void requestUserInfo(long uid, UserInfoListener userInfoListener) {
        PersonInfoHandler.newInstance().requestUserInfo(uid, userInfoListener);
    }
}
