// Stand-in for the host's description of the phone live show.
package com.yymobile.core.mobilelive;

public class MobileLiveInfo {
    public String programId = "";
}
