// Stand-in for the host's ylink bridge API: basic live-room functions.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;

public abstract class BasicFunctionApi extends BaseApi {
    public abstract void toMyChatActivity(Activity from, boolean needSticker, long reportType, long reportSource);

    public abstract String getShareUrl();

    public abstract long getCurrentTopMicId();

    public abstract String getNickName();

    public abstract String getMobileLiveInfoPid();

    public abstract void navToLiveRoomManage(Activity activity, long topsid, long subsid);

    public abstract void navToLiveRoomSetting(Activity activity, long topsid, long subsid);

    public abstract void setIsInLiveComponentDataHolder(boolean isInLiveComponent);

    public abstract BasePopupComponent getJsSupporttedComponentInstance();

    public abstract Class getJsSupporttedComponentClass();
}
