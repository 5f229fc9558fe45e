// Stand-in for the host's live-room page addresses, on the "yy.server" setting's server.
package com.yymobile.core;

public class LinkUriProvider {
    public static final String LIVE_ROOM_MANAGE = UriProvider.SERVER + "/liveroom/manage";
    public static final String LIVE_ROOM_SETTING = UriProvider.SERVER + "/liveroom/setting";
}
