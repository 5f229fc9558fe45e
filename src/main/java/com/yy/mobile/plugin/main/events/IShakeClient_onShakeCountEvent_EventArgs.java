/*
 * Zero-field event; subscribers tell it apart by its class alone.
 */
package com.yy.mobile.plugin.main.events;

public class IShakeClient_onShakeCountEvent_EventArgs {
}
