package com.yy.mobile.ui.utils;

import com.unionyy.mobile.spdt.annotation.VIVO;

import java.util.HashMap;

/**
 * The @SpdtActual implementations of SpdtActivityStatusBar by flavour (Void: the default one), read by Spdt.
 */
public class SpdtActivityStatusBar$$SpdtLookup extends HashMap<Class<?>, Class<? extends SpdtActivityStatusBar>> {

    public SpdtActivityStatusBar$$SpdtLookup() {
        // Void keys the default implementation, and VIVO keys the one for that flavour.
        put(Void.class, DefaultSpdtNavigationUtils.class);
        put(VIVO.class, VivoSpdtNavigationUtils.class);
    }
}
