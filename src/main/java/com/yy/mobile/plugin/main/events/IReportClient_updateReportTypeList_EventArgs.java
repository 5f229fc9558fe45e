/*
 * Holds a LinkedHashMap from int keys to strings; it iterates in insertion order, so receivers see
 * the entries in the order the sender put them.
 */
package com.yy.mobile.plugin.main.events;

import java.util.LinkedHashMap;

public class IReportClient_updateReportTypeList_EventArgs {
    private final LinkedHashMap<Integer, String> types;

    public IReportClient_updateReportTypeList_EventArgs(LinkedHashMap<Integer, String> types) {
        this.types = types;
    }

    public LinkedHashMap<Integer, String> getTypes() {
        return types;
    }
}
