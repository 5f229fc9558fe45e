/*
 * Pairs the connectivity state before a change with the state after it, so a receiver can compare
 * the two instead of seeing only the current one.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.utils.IConnectivityCore;

public class IConnectivityClient_onConnectivityChange_EventArgs {
    private final IConnectivityCore.ConnectivityState previousState;
    private final IConnectivityCore.ConnectivityState currentState;

    public IConnectivityClient_onConnectivityChange_EventArgs(IConnectivityCore.ConnectivityState previousState, IConnectivityCore.ConnectivityState currentState) {
        this.previousState = previousState;
        // Either state may be null; the constructor does not check.
        this.currentState = currentState;
    }

    public IConnectivityCore.ConnectivityState getPreviousState() {
        return previousState;
    }

    public IConnectivityCore.ConnectivityState getCurrentState() {
        return currentState;
    }
}
