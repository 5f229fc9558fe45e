// Stand-in for the host's channel-link core, which ICoreManagerBase.getChannelLinkCore() returns.
package com.yymobile.core.channel;

import java.util.HashMap;
import java.util.Map;

public interface IChannelLinkCore {
    ChannelState getChannelState();

    ChannelInfo getCurrentChannelInfo();

    void joinChannel(long topSid, long subSid, String templateId, Map<String, String> extendInfo);

    void leaveChannel();

    HashMap<String, String> getExtendInfo();

    String getTemplateId();

    long getCurrentTopMicId();
}
