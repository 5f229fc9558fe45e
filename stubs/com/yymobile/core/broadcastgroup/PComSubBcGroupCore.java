// Stand-in for the host's sub-channel broadcast group core (the plug-in only starts it).
package com.yymobile.core.broadcastgroup;

public class PComSubBcGroupCore {
}
