// Stand-in for the host's entry-point annotation: marks a library's entry point and its start order.
package com.yy.mobile.entrypoint.annotation;

public @interface LibEntryPoint {
    int priority();
}
