/*
 * Has no fields; an instance signals the event and nothing more.
 */
package com.yy.mobile.plugin.main.events;

public class IShakeClient_onShakeStartEvent_EventArgs {
}
