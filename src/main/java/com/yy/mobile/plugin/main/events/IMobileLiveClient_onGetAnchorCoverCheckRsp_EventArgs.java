/*
 * No fields; DelayTaskImpl.onGetAnchorCoverCheckRsp receives it and only logs it.
 */
package com.yy.mobile.plugin.main.events;

public class IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs {
}
