/*
 * No fields; DelayTaskImpl.onLogout receives it and only logs it.
 */
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onLogout_EventArgs {
}
