// Stand-in for the host's bridge to APIs that other installed apps expose: none is installed here, so every lookup finds nothing.
package com.yy.mobile.replugin;

public class ApiBridge {
    public static <T> T getApi(Class<T> api) {
        return null;
    }
}
