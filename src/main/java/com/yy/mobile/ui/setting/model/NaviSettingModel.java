/*
 * Base model for navigation rows. Each bind creates a new item, lets the subclass fill it, keeps
 * it in mData for later updates and pairs it with a navigation row view.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.widget.NaviSettingItemView;

public abstract class NaviSettingModel <T extends Feature> extends SettingModel<NaviSettingItem, NaviSettingItemView> {

    protected NaviSettingItem mData;
    protected abstract void bindData(NaviSettingItem data);

    @Override
    public NaviSettingItem bindData() {
        mData = new NaviSettingItem();
        bindData(mData);
        return mData;
    }

    @Override
    public NaviSettingItemView viewBind(Context context) {
        return new NaviSettingItemView(context);
    }

}
