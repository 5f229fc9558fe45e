// Stand-in for the host's live module state.
package com.yy.live.basic;

public class DataHolder {
    public static boolean isInLiveComponent;
}
