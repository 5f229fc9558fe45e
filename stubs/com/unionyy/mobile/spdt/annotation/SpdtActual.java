// Stand-in for the host's Spdt library: marks the implementation of an expect for one flavour (none: the default).
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtActual {
    Class<?> value() default Void.class;
}
