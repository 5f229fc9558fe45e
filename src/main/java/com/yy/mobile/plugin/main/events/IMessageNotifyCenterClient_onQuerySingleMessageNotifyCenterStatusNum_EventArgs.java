/*
 * Empty event; nothing is passed besides the fact that it was posted.
 */
package com.yy.mobile.plugin.main.events;

public class IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs {
}
