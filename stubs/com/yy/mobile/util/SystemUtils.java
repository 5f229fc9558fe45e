// Stand-in for the host's system workarounds.
package com.yy.mobile.util;

public class SystemUtils {
    /** The host works round a platform media-session leak here; the platform in use has none to fix. */
    public static void fixMediaSessionLegacyHelper() {
    }
}
