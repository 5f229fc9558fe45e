// Stand-in for the host's ARouter fork: the route, provider and interceptor stores (ARouterHook replaces the interceptor ones).
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Warehouse {
    /** Group name to the group tables not loaded yet; a group is loaded into routes on its first lookup. */
    public static final Map<String, List<Class<? extends IRouteGroup>>> groupsIndex = new HashMap<>();
    public static final Map<String, RouteMeta> routes = new HashMap<>();
    /** Service interface name to its provider's route. */
    public static final Map<String, RouteMeta> providersIndex = new HashMap<>();
    public static final Map<Class<?>, IProvider> providers = new HashMap<>();
    /**
     * A plain TreeMap: a repeated priority silently replaces the earlier interceptor, while
     * ARouter's map throws.
     */
    public static Map<Integer, Class<? extends IInterceptor>> interceptorsIndex = new TreeMap<>();
    /** The interceptors in priority order. */
    public static List<IInterceptor> interceptors = new ArrayList<>();
}
