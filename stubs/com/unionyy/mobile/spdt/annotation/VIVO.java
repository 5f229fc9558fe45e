// Stand-in for the host's Spdt flavour markers: the VIVO flavour, named in @SpdtActual(VIVO::class).
package com.unionyy.mobile.spdt.annotation;

public final class VIVO {
}
