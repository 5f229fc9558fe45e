// Stand-in for the home plug-in's event that the host's home activity changed its life-cycle state.
package com.yy.mobile.plugin.homeapi.model;

public class HostLifeCircleEvent {
}
