// Stand-in for the host's ylink bridge API: user and entertainment profile lookups, answered to a listener.
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

public abstract class PersonInfoHandlerApi extends BaseApi {
    public interface EntInfoListener {
        void onRetrieve(EntUserInfo info);
    }

    public interface UserInfoListener {
        void onRetrieve(UserInfo info);
    }

    public abstract void requestEntUserInfo(DialogLinkManager dialogLinkManager, boolean isNotAppServer, long uid, EntInfoListener entInfoListener);

    public abstract void requestEntUserInfo(long uid, EntInfoListener entInfoListener);

    public abstract void requestUserInfo(long uid, UserInfoListener userInfoListener);
}
