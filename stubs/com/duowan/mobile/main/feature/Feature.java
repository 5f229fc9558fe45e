// Stand-in for the host's feature-flag library: a feature whose switch the features framework stores.
package com.duowan.mobile.main.feature;

public interface Feature {
}
