/*
 * Settings row that adds an observable on/off flag to the shared title, subtitle and id.
 */
package com.yy.mobile.ui.setting.item;

public class BooleanSettingItem extends BaseSettingItem {
    private Data<Boolean> isCheck = new Data<>();

    public Data<Boolean> isCheck() {
        return isCheck;
    }

    @Override
    public String toString() {
        return "BooleanSettingItem{" +
                super.toString() +
                "isCheck=" + isCheck +
                '}';
    }
}
