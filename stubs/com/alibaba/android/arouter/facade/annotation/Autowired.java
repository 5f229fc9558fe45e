// Stand-in for the host's ARouter fork: a field filled from the route's extras by the generated $$ARouter$$Autowired class.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Autowired {
    String name() default "";

    String desc() default "";
}
