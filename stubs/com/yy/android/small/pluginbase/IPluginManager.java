// Stand-in for the Small plug-in framework: the plug-in manager handed to an entry point (the plug-in uses none of it).
package com.yy.android.small.pluginbase;

public interface IPluginManager {
}
