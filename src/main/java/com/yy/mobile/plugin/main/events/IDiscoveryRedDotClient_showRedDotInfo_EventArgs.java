/*
 * Holds two ints, code and data, fixed at construction and exposed through getters with no further
 * meaning attached here.
 */
package com.yy.mobile.plugin.main.events;

public class IDiscoveryRedDotClient_showRedDotInfo_EventArgs {
    private final int code;
    private final int data;

    public IDiscoveryRedDotClient_showRedDotInfo_EventArgs(int code, int data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
