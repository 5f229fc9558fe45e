// Stand-in for the host's ARouter fork: marks a route interceptor and its priority (the generated table registers it).
package com.alibaba.android.arouter.facade.annotation;

public @interface Interceptor {
    int priority();

    String name() default "";
}
