// Stand-in for the host's Spdt flavour markers: the MEIPAI flavour, named in @SpdtActual(MEIPAI::class).
package com.unionyy.mobile.spdt.annotation;

public final class MEIPAI {
}
