// Stand-in for the host's core manager: the core registry plus the user core and the app's end.
package com.yymobile.core;

import com.yymobile.core.user.IUserCore;

public class CoreManager extends ICoreManagerBase {
    public static final String YYMOBILE_DIR_NAME = "yymobile";

    public static IUserCore getUserCore() {
        return getCore(IUserCore.class);
    }

    /** The app ends: every client still added is unbound. */
    public static void onTerminate() {
        for (Object client : clients.toArray()) {
            removeClient(client);
        }
    }
}
