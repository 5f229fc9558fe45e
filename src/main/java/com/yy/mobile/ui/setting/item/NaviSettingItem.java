/*
 * Settings row for navigation entries. Besides the shared title, subtitle and id, it holds
 * observable holders for a target Uri, a description text, and integer colours for the description
 * and the title.
 */
package com.yy.mobile.ui.setting.item;

import android.net.Uri;

public class NaviSettingItem extends BaseSettingItem {
    /**
     * Empty until a model's bindData sets it; readers get the value through Data.get or getCache.
     */
    private Data<Uri> naviCommand = new Data<>();
    private Data<CharSequence> naviDescText = new Data<>();
    private Data<Integer> naviDescColor = new Data<>();
    private Data<Integer> titleColor = new Data<>();

    public Data<Uri> naviCommand() {
        return naviCommand;
    }

    public Data<CharSequence> naviDescText() {
        return naviDescText;
    }

    public Data<Integer> naviDescColor() {
        return naviDescColor;
    }

    public Data<Integer> titleColor() {
        return titleColor;
    }

    @Override
    public String toString() {
        return "NaviSettingItem{" +
                super.toString() +
                "naviCommand=" + naviCommand +
                ", naviDescText=" + naviDescText +
                ", naviDescColor=" + naviDescColor +
                ", titleColor=" + titleColor +
                '}';
    }
}
