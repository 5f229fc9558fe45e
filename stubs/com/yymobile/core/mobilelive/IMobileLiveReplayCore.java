// Stand-in for the host's live replay core (the plug-in only starts it).
package com.yymobile.core.mobilelive;

public interface IMobileLiveReplayCore {
}
