// Stand-in for the host's Sniper library: marks the method that calls DartsApi.init (automatic = false: the plug-in calls it itself).
package com.yy.android.sniper.annotation.sneak;

public @interface DartsInitialize {
    boolean automatic();
}
