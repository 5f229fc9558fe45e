package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.ui.setting.item.BaseSettingItem;
import com.yy.mobile.ui.setting.item.ISettingListItem;

/**
 * A setting row: the subclass inflates its views when the row is made and binds the item given
 * to setData.
 */
public abstract class SettingItemView<T extends BaseSettingItem> extends LinearLayout implements ISettingListItem<T> {
    protected TextView mTitle;
    protected TextView mSubTitle;
    protected T mData;

    public SettingItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Runs inside this constructor, before the subclass's field initializers, so initView must
        // not rely on them.
        initView(LayoutInflater.from(context));
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initData(T data);

    @Override
    public void setData(T data) {
        // Set before initData, so getData already returns the new item while it is bound.
        mData = data;
        initData(data);
    }

    @Override
    public T getData() {
        return mData;
    }
}
