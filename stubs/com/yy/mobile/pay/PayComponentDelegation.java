// Stand-in for the host's billing component (not rebuilt): nothing is sold, so the user stays unpaid.
package com.yy.mobile.pay;

import android.app.Activity;

import com.yy.mobile.util.log.MLog;

public class PayComponentDelegation {
    private static final PayComponentDelegation INSTANCE = new PayComponentDelegation();

    public static PayComponentDelegation getInstances() {
        return INSTANCE;
    }

    /** Logs the request; no payment is made. */
    public void showPayDialog(Activity activity, int balance, boolean balanceTipDialog) {
        MLog.info("PayComponentDelegation", "showPayDialog balance=%d tip=%b: billing is not available, unpaid",
                balance, balanceTipDialog);
    }
}
