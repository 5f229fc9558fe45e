/*
 * Carries no data; its type alone tells subscribers what happened.
 */
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onGetBackPwdSuccess_EventArgs {
}
