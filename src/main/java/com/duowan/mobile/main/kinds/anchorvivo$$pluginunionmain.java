package com.duowan.mobile.main.kinds;

import java.util.HashMap;

/**
 * This module's feature map for the anchorvivo flavour, loaded by Kinds.addFeatureMap: no feature of
 * this module has a flavoured implementation, so it is empty.
 */
public class anchorvivo$$pluginunionmain extends HashMap<Class<?>, Class<?>> {
}
