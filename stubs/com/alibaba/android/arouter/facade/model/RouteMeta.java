// Stand-in for the host's ARouter fork: one route of a generated table (the fork's build takes the route name as an 8th argument).
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private final RouteType type;
    private final Class<?> destination;
    private final int extra;

    private RouteMeta(RouteType type, Class<?> destination, int extra) {
        this.type = type;
        this.destination = destination;
        this.extra = extra;
    }

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        // Drops path, group, params, priority and name; ARouter's RouteMeta keeps them.
        return new RouteMeta(type, destination, extra);
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public int getExtra() {
        return extra;
    }
}
