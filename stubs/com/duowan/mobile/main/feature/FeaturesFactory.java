// Stand-in for the host's feature-flag library: creates feature instances.
package com.duowan.mobile.main.feature;

public class FeaturesFactory {
    public <T> T create(Class<T> feature) {
        try {
            return feature.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can not create " + feature.getName(), e);
        }
    }
}
