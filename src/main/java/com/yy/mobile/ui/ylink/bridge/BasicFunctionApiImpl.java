/*
 * Exposes host-side helpers to the bridge: chat and web navigation, the live share URL, current
 * mic and program data read from core services, a process-wide live-component flag, and the popup
 * component that supports JS. Nothing is cached here, and each getter reads its core at call time.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.live.basic.DataHolder;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.channeltemplate.template.mobilelive.component.JsSupporttedPopupComponent;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.UriProvider;
import com.yymobile.core.channel.micinfo.IChannelMicCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;

public class BasicFunctionApiImpl extends BasicFunctionApi {
    @Override
    public void toMyChatActivity(Activity from, boolean needSticker, long reportType, long reportSource) {
        NavigationUtils.toMyChatActivity(from, needSticker, reportType, reportSource);
    }

    @Override
    public String getShareUrl() {
        return UriProvider.MOBILE_LIVE_H5_SHARE_NEW;
    }

    @Override
    public long getCurrentTopMicId() {
        // Read at call time from the channel link core, so the value follows whichever top mic
        // that core currently holds.
        return CoreManager.getChannelLinkCore().getCurrentTopMicId();
    }


    @Override
    public String getNickName() {
        IChannelMicCore core = CoreFactory.getCore(IChannelMicCore.class);
        return core.getTopMicInfo().name;
    }

    @Override
    public String getMobileLiveInfoPid() {
        // The core is looked up twice. When none is registered, an empty string is returned
        // instead of a program id.
        if (CoreManager.getCore(IMobileLiveCore.class) != null) {
            return CoreManager.getCore(IMobileLiveCore.class).getCurrentMobileLiveInfo().programId;
        }
        return "";
    }

    @Override
    public void navToLiveRoomManage(Activity activity, long topsid, long subsid) {
        // The ids go into the query as decimal text, e.g. topsid 100 and subsid 200 give
        // LIVE_ROOM_MANAGE + "?sid=100&ssid=200".
        String url = LinkUriProvider.LIVE_ROOM_MANAGE + "?sid=" + topsid + "&ssid=" + subsid;
        NavigationUtils.toJSSupportedWebView(activity, url, 7100, 1, 0);
    }

    @Override
    public void navToLiveRoomSetting(Activity activity, long topsid, long subsid) {
        String url = LinkUriProvider.LIVE_ROOM_SETTING + "?sid=" + topsid + "&ssid=" + subsid;
        // Same query shape and the same fixed trailing arguments as the manage page; only the base
        // URL differs.
        NavigationUtils.toJSSupportedWebView(activity, url, 7100, 1, 0);
    }

    @Override
    public void setIsInLiveComponentDataHolder(boolean isInLiveComponent) {
        // This is a static field, so the flag is shared by every reader of DataHolder in the
        // process rather than held by this bridge instance.
        DataHolder.isInLiveComponent = isInLiveComponent;
    }

    @Override
    public BasePopupComponent getJsSupporttedComponentInstance() {
        // Returns a fresh component on each call; callers that need only the type use the class
        // getter below.
        return new JsSupporttedPopupComponent();
    }

    @Override
    public Class getJsSupporttedComponentClass() {
        return JsSupporttedPopupComponent.class;
    }
}
