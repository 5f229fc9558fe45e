// Stand-in for the host's channel link (no media is rebuilt): it keeps the channel joined, its template and extra info; nobody is on the mic.
package com.yymobile.core.channel;

import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

public class ChannelLinkCoreImpl implements IChannelLinkCore {
    private ChannelInfo current;
    private String templateId = "";
    private HashMap<String, String> extendInfo = new HashMap<>();

    @Override
    public synchronized ChannelState getChannelState() {
        return current != null ? ChannelState.In_Channel : ChannelState.No_Channel;
    }

    @Override
    public synchronized ChannelInfo getCurrentChannelInfo() {
        return current;
    }

    @Override
    public synchronized void joinChannel(long topSid, long subSid, String templateId, Map<String, String> extendInfo) {
        current = new ChannelInfo();
        current.topSid = topSid;
        current.subSid = subSid;
        this.templateId = templateId;
        this.extendInfo = extendInfo != null ? new HashMap<>(extendInfo) : new HashMap<String, String>();
        MLog.info("ChannelLinkCore", "joined channel %d/%d", topSid, subSid);
    }

    @Override
    public synchronized void leaveChannel() {
        current = null;
    }

    @Override
    public synchronized HashMap<String, String> getExtendInfo() {
        return new HashMap<>(extendInfo);
    }

    @Override
    public synchronized String getTemplateId() {
        return templateId;
    }

    @Override
    public long getCurrentTopMicId() {
        return 0;
    }
}
