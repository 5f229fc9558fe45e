// Stand-in for the host's phone live core: no show is live here, so the current show has no program id.
package com.yymobile.core.mobilelive;

public class MobileLiveCoreImpl implements IMobileLiveCore {
    private final MobileLiveInfo current = new MobileLiveInfo();

    @Override
    public MobileLiveInfo getCurrentMobileLiveInfo() {
        return current;
    }
}
