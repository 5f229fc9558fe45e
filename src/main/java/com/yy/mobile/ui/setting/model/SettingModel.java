/*
 * Pairs a settings row's data with its view. bindView creates the view, then fresh data, then
 * gives the data to the view; getData returns null before the first bindView.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.yy.mobile.ui.setting.item.BaseSettingItem;
import com.yy.mobile.ui.setting.widget.SettingItemView;

public abstract class SettingModel<DATA extends BaseSettingItem, VIEW extends SettingItemView> {

    protected DATA data;
    public void onCreate() {}
    public void onDestroy() {}
    public boolean enable() {return true;}

    /**
     * This is package-private, so subclasses in other packages implement the typed bindData of
     * BooleanSettingModel or NaviSettingModel instead.
     */
    abstract DATA bindData();

    public final VIEW bindView(Context context) {
        VIEW v = viewBind(context);
        data = bindData();
        v.setData(data);
        return v;
    }

    abstract VIEW viewBind(Context context);

    public DATA getData() {
        return data;
    }
}
