// Stand-in for the Small plug-in framework: hands an action to the loaded plug-in whose BuildConfig.LAUNCH_MODE lists
// it, calling <package>.PluginEntryPoint.INSTANCE.mainEntry(intent, activity, parentView) by name as Small does.
// The host names each plug-in it has loaded with registerPlugin(package).
package com.yy.android.small;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Small {
    private static final Set<String> plugins = new CopyOnWriteArraySet<>();

    public static void registerPlugin(String pluginPackage) {
        plugins.add(pluginPackage);
    }

    public static void startAction(Intent intent, Context context) {
        try {
            for (String plugin : plugins) {
                String modes = (String) Class.forName(plugin + ".BuildConfig").getField("LAUNCH_MODE").get(null);
                if (Arrays.asList(modes.split(",")).contains(intent.getAction())) {
                    Class<?> entry = Class.forName(plugin + ".PluginEntryPoint");
                    entry.getMethod("mainEntry", Intent.class, Activity.class, ViewGroup.class).invoke(entry.getField("INSTANCE").get(null),
                            intent, context instanceof Activity ? context : null, null);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
