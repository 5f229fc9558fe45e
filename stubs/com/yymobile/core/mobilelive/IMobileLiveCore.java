// Stand-in for the host's phone live core.
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    MobileLiveInfo getCurrentMobileLiveInfo();
}
