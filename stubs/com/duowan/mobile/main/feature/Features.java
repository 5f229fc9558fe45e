// Stand-in for the host's feature-flag library: feature switches kept in the storage handed to init.
package com.duowan.mobile.main.feature;

import com.duowan.mobile.main.feature.wrapper.FeatureWrapper;
import com.duowan.mobile.main.kinds.Kinds;

public final class Features {
    private static FeatureStorage storage;
    private static FeaturesFactory factory;

    private Features() {
    }

    public static void init(FeatureStorage featureStorage, FeaturesFactory featuresFactory) {
        storage = featureStorage;
        factory = featuresFactory;
    }

    /** Loads the module's feature map, as Kinds does for flavoured ones. */
    public static void addFeatureMap(String name) {
        Kinds.addFeatureMap(new String[]{name});
    }

    /** The switch of a feature, keyed by the feature's class name, on its implementation for this flavour. */
    public static FeatureWrapper<Feature, Boolean> wrapper(Class<? extends Feature> feature) {
        return new FeatureWrapper<>((Feature) factory.create(Kinds.kindOf(feature)), feature.getName(), storage);
    }
}
