// Stand-in for the host's ylink bridge API: programme info: profile, push settings, anchor nickname.
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class ProgramInfoApi extends BaseApi {
    public abstract void showProfileActivity(Context context, long anchorFamilyId, int reportSourceLive, boolean bVerticalLiveroom);

    public abstract void showPushSettingActivity(Context context);

    public abstract void getAnchorNickNameByIM(long anchorFamilyUid);
}
