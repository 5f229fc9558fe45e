// Stand-in for the host's live SDK adapter: the app id the host signs in with.
package com.yy.mobile.sdkwrapper.yylive.sdkadapt;

public class SdkAdapter {
    public static final String YY_APP_ID = "yym";
}
