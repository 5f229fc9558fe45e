// Stand-in for the host's plug-in entry event: a plug-in (by id) asks the host to open its main entry.
package com.yy.mobile.plugin;

public class PluginEntryEvent {
    private final String pluginId;
    private final boolean enter;

    public PluginEntryEvent(String pluginId, boolean enter) {
        this.pluginId = pluginId;
        this.enter = enter;
    }

    public String getPluginId() {
        return pluginId;
    }

    public boolean isEnter() {
        return enter;
    }

    @Override
    public String toString() {
        return "PluginEntryEvent(" + pluginId + ", " + enter + ")";
    }
}
