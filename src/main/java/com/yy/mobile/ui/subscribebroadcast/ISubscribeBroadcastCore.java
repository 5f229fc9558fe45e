package com.yy.mobile.ui.subscribebroadcast;

/**
 * The core of subscription broadcasts; the plug-in starts it with the others.
 */
public interface ISubscribeBroadcastCore {
}
