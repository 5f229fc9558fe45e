/*
 * Marker event without fields; the class itself is the message.
 */
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onLoginCancel_EventArgs {
}
