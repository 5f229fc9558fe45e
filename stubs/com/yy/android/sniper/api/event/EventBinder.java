// Stand-in for the host's Sniper library: subscribes a target's @BusEvent handlers, and drops them again.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
