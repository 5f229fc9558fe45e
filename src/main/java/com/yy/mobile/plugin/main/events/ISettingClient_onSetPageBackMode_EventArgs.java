/*
 * Carries three strings, backMode, lastLayerUrl and realHomeUrl, all final and returned unchanged
 * by their getters; none is checked for null or empty.
 */
package com.yy.mobile.plugin.main.events;

public class ISettingClient_onSetPageBackMode_EventArgs {
    /**
     * Kept as a string rather than an enum, so any value the sender passes is accepted.
     */
    private final String backMode;
    private final String lastLayerUrl;
    private final String realHomeUrl;

    public ISettingClient_onSetPageBackMode_EventArgs(String backMode, String lastLayerUrl, String realHomeUrl) {
        this.backMode = backMode;
        this.lastLayerUrl = lastLayerUrl;
        this.realHomeUrl = realHomeUrl;
    }

    public String getBackMode() {
        return backMode;
    }

    public String getLastLayerUrl() {
        return lastLayerUrl;
    }

    public String getRealHomeUrl() {
        return realHomeUrl;
    }
}
