/*
 * Holds no values; receivers learn only that the event fired.
 */
package com.yy.mobile.plugin.main.events;

public class IPayClient_onQueryRedDiamondAmount_EventArgs {
}
