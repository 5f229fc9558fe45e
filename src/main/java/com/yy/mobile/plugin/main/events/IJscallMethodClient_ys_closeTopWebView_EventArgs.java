/*
 * Carries nothing; subscribers react to its type, not its contents.
 */
package com.yy.mobile.plugin.main.events;

public class IJscallMethodClient_ys_closeTopWebView_EventArgs {
}
