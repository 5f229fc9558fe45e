// Stand-in for the Small plug-in framework: a plug-in's entry point (its mainEntry is called by name, see Small).
package com.yy.android.small.pluginbase;

public interface IPluginEntryPoint {
    void initialize(IPluginManager manager);

    void terminate(IPluginManager manager);
}
