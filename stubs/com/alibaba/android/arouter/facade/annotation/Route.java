// Stand-in for the host's ARouter fork: marks a route destination (the generated tables register it).
package com.alibaba.android.arouter.facade.annotation;

public @interface Route {
    String path();

    String name() default "";
}
