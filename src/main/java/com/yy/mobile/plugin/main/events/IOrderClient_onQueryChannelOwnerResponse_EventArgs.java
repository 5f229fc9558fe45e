/*
 * Carries no payload; only the event's type reaches the subscriber.
 */
package com.yy.mobile.plugin.main.events;

public class IOrderClient_onQueryChannelOwnerResponse_EventArgs {
}
