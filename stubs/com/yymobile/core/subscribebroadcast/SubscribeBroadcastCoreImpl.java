// Stand-in for the host's subscription broadcast core: nothing of it is called here.
package com.yymobile.core.subscribebroadcast;

import com.yy.mobile.ui.subscribebroadcast.ISubscribeBroadcastCore;

public class SubscribeBroadcastCoreImpl implements ISubscribeBroadcastCore {
}
