/*
 * Bare event type; no payload travels with it to its receivers.
 */
package com.yy.mobile.plugin.main.events;

public class INotification_onPermissionChane_EventArgs {
}
