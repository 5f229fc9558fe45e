/*
 * No fields; DelayTaskImpl.onNobleOverDue receives it and only logs it.
 */
package com.yy.mobile.plugin.main.events;

public class IEntIdentityClient_onNobleOverDue_EventArgs {
}
