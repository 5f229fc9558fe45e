// Stand-in for the host's config-centre library: a plug-in's generated list of its configs by data type.
package com.example.configcenter;

import java.util.Map;

public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> config);
}
