/*
 * No fields; DelayTaskImpl.onCouponRedPointChange receives it and only logs it.
 */
package com.yy.mobile.plugin.main.events;

public class ICouponRedPointClient_onCouponRedPointChange_EventArgs {
}
