// Stand-in for the host's channel description: the channel and sub-channel ids.
package com.yymobile.core.channel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
}
