// Stand-in for the host's channel mic core: nobody is on the mic, so the top entry has no name.
package com.yymobile.core.channel.micinfo;

public class ChannelMicCoreImpl implements IChannelMicCore {
    private final MicInfo topMicInfo = new MicInfo();

    @Override
    public MicInfo getTopMicInfo() {
        return topMicInfo;
    }
}
