/*
 * Stateless event: any two instances look the same to a subscriber.
 */
package com.yy.mobile.plugin.main.events;

public class IHomeKeyEventReceiverClient_onHomePressed_EventArgs {
}
