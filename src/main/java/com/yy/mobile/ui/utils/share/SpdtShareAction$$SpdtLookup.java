package com.yy.mobile.ui.utils.share;

import com.unionyy.mobile.spdt.annotation.MEIPAI;
import com.unionyy.mobile.spdt.annotation.XIAOMI;

import java.util.HashMap;

/**
 * The @SpdtActual implementations of SpdtShareAction by flavour (Void: the default one), read by Spdt.
 */
public class SpdtShareAction$$SpdtLookup extends HashMap<Class<?>, Class<? extends SpdtShareAction>> {

    /**
     * Filled when constructed, with one implementation per flavour key. A repeated key keeps the
     * last put.
     */
    public SpdtShareAction$$SpdtLookup() {
        put(Void.class, DefaultShareAction.class);
        put(MEIPAI.class, MeipaiShareAction.class);
        put(XIAOMI.class, XiaomiShareAction.class);
    }
}
