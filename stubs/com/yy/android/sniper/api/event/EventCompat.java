// Stand-in for the host's Sniper library: an object whose @BusEvent handlers are bound when it is added as a core client.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
