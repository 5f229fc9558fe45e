/*
 * Marker with no state; posting an instance is the whole signal.
 */
package com.yy.mobile.plugin.main.events;

public class ICavalierClient_onExchangeSuccessToast_EventArgs {
}
