/*
 * Holds one observable value: set stores a value and tells the registered watchers, and get hands
 * a watcher the current value and keeps it for later changes.
 */
package com.yy.mobile.ui.setting.item;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Data<T> {
    private T data = null;
    private List<BindData<T>> watchers = new ArrayList<>();

    public synchronized void set(T data) {
        boolean eq = (data == null && this.data == null) ||
                data != null && this.data != null && data.equals(this.data);

        if(!eq) {
            // Watchers hear only about changes away from a non-null value: null to true is stored
            // silently, true to false passes false to each watcher, and an equal value does
            // nothing.
            if(this.data != null) {
                for(BindData<T> watcher: watchers) {
                    watcher.get(data);
                }
            }
            this.data = data;
        }
    }

    public void get(BindData<T> binder) {
        if(binder != null) {
            // A null value is not delivered, but the binder is still kept.
            if(data != null) {
                binder.get(data);
            }
            watchers.add(binder);
        }
    }
    public @Nullable T getCache() { return data;}

    @Override
    public String toString() {
        return data == null ? "null":data.toString();
    }

    public interface BindData<T> {
        void get(@Nullable T t);
    }
}
