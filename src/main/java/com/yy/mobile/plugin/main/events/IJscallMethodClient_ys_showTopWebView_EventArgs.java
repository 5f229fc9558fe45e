/*
 * Has no state of its own; a receiver needs only its type.
 */
package com.yy.mobile.plugin.main.events;

public class IJscallMethodClient_ys_showTopWebView_EventArgs {
}
