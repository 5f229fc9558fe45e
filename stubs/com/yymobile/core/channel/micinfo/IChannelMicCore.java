// Stand-in for the host's channel mic core.
package com.yymobile.core.channel.micinfo;

public interface IChannelMicCore {
    MicInfo getTopMicInfo();
}
