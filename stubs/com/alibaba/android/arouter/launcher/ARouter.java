// Stand-in for the host's ARouter fork: routes from the host's own table (loaded by init) and the tables that
// addPluginRouteMap loads, interceptors in priority order, providers by path and by type, fragments with the extras as
// arguments, activities started with the extras (and the path as the action), the degrade and path-replace services,
// and injection through the generated $$ARouter$$Autowired classes.
// navigation() hands back a provider or a new fragment; navigation(context) also runs a BusinessService provider with the
// postcard's uri and extras, and sends a fragment route through the interceptors (FragmentConvertActivityInterceptor shows
// it as a page). Threading: the interceptor chain runs on the executor given to setExecutor (on the calling thread when
// none is set, e.g. after setExecutor(null)); the activity itself is always started from the main looper.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.Warehouse;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.routes.ARouter$$Root$$host;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ARouter {
    private static final String TAG = "ARouter";
    /** Extra that holds the whole uri of a routed uri. */
    public static final String RAW_URI = "NTeRQWvye18AkPd6G";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Context appContext;
    private static volatile Executor executor;

    /** Keeps the application and loads the host app's own route table, as the host's start does. */
    public static void init(Application application) {
        appContext = application;
        synchronized (INSTANCE) {
            new ARouter$$Root$$host().loadInto(Warehouse.groupsIndex);
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void setExecutor(ThreadPoolExecutor threadPool) {
        executor = threadPool;
    }

    /** Loads a plug-in's root, provider and interceptor tables, then creates the interceptors in priority order. */
    public synchronized void addPluginRouteMap(IPluginInitalizer initalizer) {
        initalizer.initRootIndex().loadInto(Warehouse.groupsIndex);
        initalizer.initProviderIndex().loadInto(Warehouse.providersIndex);
        initalizer.initInterceptorsIndex().loadInto(Warehouse.interceptorsIndex);
        List<IInterceptor> interceptors = new ArrayList<>();
        for (Class<? extends IInterceptor> type : new TreeMap<>(Warehouse.interceptorsIndex).values()) {
            IInterceptor interceptor = create(type);
            interceptor.init(appContext);
            interceptors.add(interceptor);
        }
        Warehouse.interceptors.clear();
        Warehouse.interceptors.addAll(interceptors);
    }

    public void inject(Object target) {
        Class<?> syringe;
        try {
            syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true, target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        ((ISyringe) create(syringe)).inject(target);
    }

    /**
     * This stub does not check the path: an empty path just finds no route, while ARouter throws.
     */
    public Postcard build(String path) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            path = replace.forString(path);
        }
        return new Postcard(path, null, route(path));
    }

    /** "scheme://Group/Name?k=v" and "/Group/Name?k=v" both route to "/Group/Name"; a found route gets the query as extras. */
    public Postcard build(Uri uri) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            uri = replace.forUri(uri);
        }
        String path = uri.getAuthority() == null ? uri.getPath() : "/" + uri.getAuthority() + uri.getPath();
        RouteMeta meta = route(path);
        Postcard postcard = new Postcard(path, uri, meta);
        if (meta != null) {
            for (String key : uri.getQueryParameterNames()) {
                postcard.withString(key, uri.getQueryParameter(key));
            }
            postcard.withString(RAW_URI, uri.toString());
        }
        return postcard;
    }

    /** The provider registered for a service interface, created once. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<T> service) {
        RouteMeta meta;
        synchronized (this) {
            meta = Warehouse.providersIndex.get(service.getName());
        }
        return meta == null ? null : (T) provider(meta.getDestination());
    }

    /**
     * Returns the provider (run when it is a BusinessService and a context is given) or, without a context, the new
     * fragment; else starts the route (returning null) after the interceptors; hands a lost route to the
     * DegradeService. Without a context the application context is used.
     */
    public Object navigation(Context context, final Postcard postcard) {
        final Context from = context != null ? context : appContext;
        postcard.setContext(from);
        RouteMeta meta = postcard.getRouteMeta();
        if (meta == null) {
            MLog.warn(TAG, "no route for %s", postcard);
            DegradeService degrade = navigation(DegradeService.class);
            if (degrade != null) {
                degrade.onLost(from, postcard);
            }
            return null;
        }
        switch (meta.getType()) {
            case PROVIDER:
                Object provider = provider(meta.getDestination());
                if (context != null && provider instanceof BusinessService) {
                    ((BusinessService) provider).run(postcard.getUri(), context, postcard.getExtras());
                }
                return provider;
            case FRAGMENT:
                if (context == null) {
                    Fragment fragment = (Fragment) create(meta.getDestination());
                    fragment.setArguments(postcard.getExtras());
                    return fragment;
                }
                // with a context, through the interceptors like an activity
            default:
                Runnable chain = () -> intercept(0, from, postcard);
                // With no executor the chain runs on the caller; ARouter always runs it on its own
                // pool.
                if (executor == null) {
                    chain.run();
                } else {
                    executor.execute(chain);
                }
                return null;
        }
    }

    private void intercept(final int index, final Context from, final Postcard postcard) {
        if (index == Warehouse.interceptors.size()) {
            // Always posted, even from the main thread, so the start comes after the caller
            // returns; ARouter starts at once there.
            new Handler(Looper.getMainLooper()).post(() -> start(from, postcard));
            return;
        }
        // No timeout: if an interceptor never answers, the navigation just stays pending, while
        // ARouter gives up after the postcard's timeout.
        Warehouse.interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                intercept(index + 1, from, card);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                MLog.info(TAG, "navigation to %s interrupted: %s", postcard.getPath(), exception.getMessage());
            }
        });
    }

    private static void start(Context from, Postcard postcard) {
        Intent intent = new Intent(from, postcard.getRouteMeta().getDestination());
        // the path asked for, which the host's stand-in screen shows
        intent.setAction(postcard.getPath());
        intent.putExtras(postcard.getExtras());
        intent.addFlags(postcard.getFlags());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    private synchronized Object provider(Class<?> type) {
        IProvider provider = Warehouse.providers.get(type);
        if (provider == null) {
            provider = (IProvider) create(type);
            provider.init(appContext);
            Warehouse.providers.put(type, provider);
        }
        return provider;
    }

    /** Finds a route, loading its group's tables on the first lookup in that group. */
    private synchronized RouteMeta route(String path) {
        RouteMeta meta = Warehouse.routes.get(path);
        int end = path.indexOf('/', 1);
        if (meta == null && end > 0) {
            List<Class<? extends IRouteGroup>> groups = Warehouse.groupsIndex.remove(path.substring(1, end));
            if (groups != null) {
                for (Class<? extends IRouteGroup> group : groups) {
                    create(group).loadInto(Warehouse.routes);
                }
                meta = Warehouse.routes.get(path);
            }
        }
        return meta;
    }

    private static <T> T create(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
