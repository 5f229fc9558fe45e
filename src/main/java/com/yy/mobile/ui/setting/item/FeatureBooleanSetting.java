/*
 * Boolean setting backed by a feature class. On bind it looks up the feature's wrapper, then loads
 * the stored flag, the alias as title and the storage key as id into the row.
 */
package com.yy.mobile.ui.setting.item;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.Features;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;

import org.jetbrains.annotations.NotNull;

public class FeatureBooleanSetting extends BooleanSettingModel<Feature> {

    Class<? extends Feature> featureClz;
    Feature feature;

    public FeatureBooleanSetting(Class<? extends Feature> clz) {
        featureClz = clz;
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        wrapper = Features.wrapper(featureClz);
        feature = wrapper.instance();
        Boolean storeValue = wrapper.storageValue();
        // Runs before BooleanSettingModel registers its watcher, so this set reaches no watcher;
        // that registration then delivers the value once.
        data.isCheck().set(storeValue);
        data.title().set(wrapper.alias());
        data.setId(wrapper.storageKey());
    }
}
