// Stand-in for the host's address book: every address is on the server that the "yy.server" setting names (this machine by default).
package com.yymobile.core;

public class UriProvider {
    static final String SERVER = System.getProperty("yy.server", "http://127.0.0.1:8880");
    public static final String REDIRECT_ROUTE_URL = SERVER + "/route/redirect";
    public static final String USER_RENPINZHI_URL = SERVER + "/user/renpinzhi";
    public static final String MOBILE_LIVE_H5_SHARE_NEW = SERVER + "/mobilelive/share";
}
