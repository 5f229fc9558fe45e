/*
 * Serves program-info actions: it opens the profile and push-setting pages and asks for an
 * anchor's details by dispatching an action to YYStore.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.content.Context;
import android.content.Intent;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.ui.setting.MsgNoticeActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yymobile.core.im.request.RequestDetailUserInfoAction;

public class ProgramInfoApiImpl extends ProgramInfoApi {
    private static final String TAG = "ProgramInfoApiImpl";
    @Override
    public void showProfileActivity(Context context, long anchorFamilyId, int reportSourceLive, boolean bVerticalLiveroom) {
        NavigationUtils.toProfile(context, anchorFamilyId);
    }

    @Override
    public void showPushSettingActivity(Context context) {
        // Push settings are the MsgNoticeActivity screen, started with the slide transition.
        NavigationUtils.slideStartActivity(context, new Intent(context, MsgNoticeActivity.class));
    }

    @Override
    public void getAnchorNickNameByIM(long anchorFamilyUid) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[ProgramInfoFragment] getAnchorNickNameByIM");
        }
        // The method returns nothing, so the nickname has to be read from whatever handles the
        // dispatched RequestDetailUserInfoAction.
        YYStore.INSTANCE.dispatch(new RequestDetailUserInfoAction(anchorFamilyUid));
    }
}
