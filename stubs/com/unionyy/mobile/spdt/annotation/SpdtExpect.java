// Stand-in for the host's Spdt library: marks an interface whose implementation depends on the flavour.
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtExpect {
}
