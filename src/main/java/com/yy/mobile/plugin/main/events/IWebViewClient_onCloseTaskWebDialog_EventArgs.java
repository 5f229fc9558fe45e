/*
 * Empty event; nothing but its type reaches subscribers.
 */
package com.yy.mobile.plugin.main.events;

public class IWebViewClient_onCloseTaskWebDialog_EventArgs {
}
