/*
 * Carries a single int point, set in the constructor and read back by getPoint.
 */
package com.yy.mobile.plugin.main.events;

public class IChatEmotionClient_onQueryUserMoralRsp_EventArgs {
    private final int point;

    public IChatEmotionClient_onQueryUserMoralRsp_EventArgs(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }
}
