/*
 * Empty marker class; posting it is the entire message.
 */
package com.yy.mobile.plugin.main.events;

public class IShakeClient_onShakeEndEvent_EventArgs {
}
