/*
 * No fields; DelayTaskImpl.removeNoticeRequest receives it and only logs it.
 */
package com.yy.mobile.plugin.main.events;

public class ILivePushClient_removeNoticeRequest_EventArgs {
}
