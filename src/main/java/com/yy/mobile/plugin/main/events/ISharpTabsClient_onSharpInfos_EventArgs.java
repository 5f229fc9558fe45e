/*
 * No data members; receivers act on the event's type alone.
 */
package com.yy.mobile.plugin.main.events;

public class ISharpTabsClient_onSharpInfos_EventArgs {
}
