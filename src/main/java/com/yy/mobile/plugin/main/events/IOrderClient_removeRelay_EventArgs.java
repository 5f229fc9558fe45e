/*
 * An empty class that serves purely as an event type for subscribers.
 */
package com.yy.mobile.plugin.main.events;

public class IOrderClient_removeRelay_EventArgs {
}
