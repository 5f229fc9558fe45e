package com.yy.mobile.ui.feedback;

import com.unionyy.mobile.spdt.annotation.ANCHORVIVO;
import com.unionyy.mobile.spdt.annotation.MEIPAI;
import com.unionyy.mobile.spdt.annotation.VIVO;

import java.util.HashMap;

/**
 * The @SpdtActual implementations of SpdtFeedbackAppId by flavour (Void: the default one), read by Spdt.
 */
public class SpdtFeedbackAppId$$SpdtLookup extends HashMap<Class<?>, Class<? extends SpdtFeedbackAppId>> {

    public SpdtFeedbackAppId$$SpdtLookup() {
        // Void is the key of the default implementation. Each other key is a flavour annotation,
        // with one implementation per key.
        put(Void.class, DefaultFeedbackAppId.class);
        put(ANCHORVIVO.class, AnchorVivoFeedbackAppId.class);
        put(MEIPAI.class, MeipaiFeedbackAppId.class);
        put(VIVO.class, VivoFeedbackAppId.class);
    }
}
