/*
 * Holds nothing; only its type sets it apart from other events.
 */
package com.yy.mobile.plugin.main.events;

public class ISuggestClient_onSendFeedback_EventArgs {
}
