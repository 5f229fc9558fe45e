// Stand-in for the host's live replay core: nothing of it is called here.
package com.yymobile.core.mobilelive;

public class MobileLiveReplayCoreImpl implements IMobileLiveReplayCore {
}
