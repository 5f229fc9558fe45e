// Stand-in for the host's config-centre annotations: the config a data class is filled from.
package com.example.configcenterannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BssConfig {
    String name();

    String bssCode();
}
