// Stand-in for the host's drawable recycler: keeps the on/off switch it is given.
package com.yy.mobile.memoryrecycle.drawablerecycle;

public class DrawableRecycler {
    private static volatile boolean sEnabled;

    public static void updateSwitch(boolean enabled) {
        sEnabled = enabled;
    }
}
