/*
 * Holds the state shared by every settings row: an id plus observable title and subtitle holders
 * that models fill and views watch.
 */
package com.yy.mobile.ui.setting.item;

import android.support.annotation.Nullable;

public abstract class BaseSettingItem {
    private Data<CharSequence> title = new Data<>();
    private Data<CharSequence> subTitle = new Data<>();
    /**
     * SettingItemGroup uses this as the click key; a row without an id gets no click handler.
     */
    private String id;

    public Data<CharSequence> title() {
        return title;
    }

    public @Nullable
    Data<CharSequence> subTitle() {
        return subTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "title=" + title +
                ", subTitle=" + subTitle +
                ", id=" + id + ", ";
    }
}
