// Stand-in for the host's core registry: cores come from Darts, and a client is bound to its bus events while added.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventCompat;
import com.yymobile.core.channel.IChannelLinkCore;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ICoreManagerBase {
    static final Set<Object> clients = Collections.newSetFromMap(new ConcurrentHashMap<Object, Boolean>());

    public static <T> T getCore(Class<T> cls) {
        return DartsApi.getDartsNullable(cls);
    }

    public static void addClient(Object client) {
        if (client instanceof EventCompat && clients.add(client)) {
            ((EventCompat) client).onEventBind();
        }
    }

    public static void removeClient(Object client) {
        if (client instanceof EventCompat && clients.remove(client)) {
            ((EventCompat) client).onEventUnBind();
        }
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return getCore(IChannelLinkCore.class);
    }
}
