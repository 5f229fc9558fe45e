/*
 * No fields; DelayTaskImpl.onAllTloveAnchor receives it and only logs it.
 */
package com.yy.mobile.plugin.main.events;

public class ITrueLoveClient_onAllTloveAnchor_EventArgs {
}
