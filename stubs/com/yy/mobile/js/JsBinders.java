// Stand-in for the host's JS binder library: the registry of each plug-in's generated JS binders by module.
package com.yy.mobile.js;

import com.yy.mobile.util.log.MLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JsBinders {
    public static final JsBinders INSTANCE = new JsBinders();
    private static final String TAG = "JsBinders";
    private static final String NOT_FOUND_METHOD = "{\"code\":-1,\"msg\":\"js method not found\"}";
    private static final Map<String, CopyOnWriteArrayList<Class<? extends JsBinder>>> BINDERS = new ConcurrentHashMap<>();

    private JsBinders() {
    }

    /** What a finder answers when no binder of its module has the method. */
    public String getNOT_FOUND_METHOD() {
        return NOT_FOUND_METHOD;
    }

    /**
     * Registers the binders that the plug-in's generated index lists: the class JsBinders$$Index in
     * the package of the plug-in's @PluginInit class, a list of its binder classes.
     */
    @SuppressWarnings("unchecked")
    public static void initPlugin(Object plugin) {
        String name = plugin.getClass().getName();
        name = name.substring(0, name.lastIndexOf('.') + 1) + "JsBinders$$Index";
        try {
            for (Class<? extends JsBinder> c : (List<Class<? extends JsBinder>>) Class.forName(name, true,
                    plugin.getClass().getClassLoader()).newInstance()) {
                String module = c.newInstance().getModuleName();
                if (BINDERS.computeIfAbsent(module, k -> new CopyOnWriteArrayList<>()).addIfAbsent(c)) {
                    MLog.info(TAG, "binder %s for module %s", c.getName(), module);
                }
            }
        } catch (ReflectiveOperationException e) {
            MLog.error(TAG, "no js binders in %s: %s", name, e);
        }
    }

    /** New, injected binders of a module, one set per finder. */
    static List<JsBinder> create(String module) {
        List<JsBinder> binders = new CopyOnWriteArrayList<>();
        List<Class<? extends JsBinder>> classes = BINDERS.get(module);
        if (classes != null) {
            for (Class<? extends JsBinder> c : classes) {
                try {
                    JsBinder binder = c.newInstance();
                    binder.inject();
                    binders.add(binder);
                } catch (ReflectiveOperationException e) {
                    MLog.error(TAG, "can not create %s: %s", c.getName(), e);
                }
            }
        }
        return binders;
    }
}
