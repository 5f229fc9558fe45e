/*
 * Has no fields, so any instance is interchangeable with another.
 */
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onKickOff_EventArgs {
}
