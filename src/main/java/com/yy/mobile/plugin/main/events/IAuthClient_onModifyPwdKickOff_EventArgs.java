/*
 * Empty event class; subscribers match on its type and nothing else.
 */
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onModifyPwdKickOff_EventArgs {
}
