/*
 * Bundles a long task id, an extras Bundle and a fromWeb flag, all fixed when the event is built.
 */
package com.yy.mobile.plugin.main.events;

import android.os.Bundle;

public class IPluginCenterClient_loadPluginByTaskId_EventArgs {
    private final long taskId;
    private final Bundle extParam;
    private final boolean fromWeb;

    public IPluginCenterClient_loadPluginByTaskId_EventArgs(long taskId, Bundle extParam, boolean fromWeb) {
        this.taskId = taskId;
        this.extParam = extParam;
        this.fromWeb = fromWeb;
    }
}
