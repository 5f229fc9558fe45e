// Stand-in for the host's Sniper library: marks an event handler; the generated $$EventBinder subscribes it on the bus it names.
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BusEvent {
    /** 0: the host's RxBus; 1: the plug-in bus named by busName. */
    int busType() default 0;

    String busName() default "";

    /** Delivered at once when posted on the main thread, instead of on the next main-looper turn. */
    boolean sync() default false;
}
