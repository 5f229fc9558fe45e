// Stand-in for the home plug-in's event that the host's home activity changed its life-cycle state.
package com.yy.mobile.plugin.homeapi.model;

public class HostLifeCircleEvent {
    private final boolean alive;

    /** alive: the home activity is created and not yet destroyed. */
    public HostLifeCircleEvent(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
