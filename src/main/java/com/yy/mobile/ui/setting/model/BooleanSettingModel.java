/*
 * Base model for an on/off setting backed by a feature wrapper. It builds a boolean row view and
 * lets the subclass fill a fresh item. It then watches the item's flag, so each change is stored
 * through the wrapper and reported to onValueChange.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.wrapper.FeatureWrapper;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.widget.BooleanSettingItemView;

import org.jetbrains.annotations.NotNull;

public abstract class BooleanSettingModel<T extends Feature>  extends SettingModel<BooleanSettingItem, BooleanSettingItemView> {

    protected FeatureWrapper<T, Boolean> wrapper;

    protected abstract void bindData(@NotNull BooleanSettingItem data);

    @Override
    public BooleanSettingItemView viewBind(Context context) {
        return new BooleanSettingItemView(context);
    }

    @Override
    BooleanSettingItem bindData() {
        BooleanSettingItem newData = new BooleanSettingItem();
        bindData(newData);
        // Registering delivers a non-null flag at once, so store and onValueChange run once during
        // binding; for example, a loaded true is written back as true.
        newData.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean res) {
                if(wrapper != null) {
                    wrapper.store(res);
                }
                onValueChange();
            }
        });
        return newData;
    }

    protected void onValueChange() {

    }
}
