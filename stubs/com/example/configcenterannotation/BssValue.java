// Stand-in for the host's config-centre annotations: the config key whose value a method takes.
package com.example.configcenterannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BssValue {
    String property();
}
