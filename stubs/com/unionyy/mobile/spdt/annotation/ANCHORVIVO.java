// Stand-in for the host's Spdt flavour markers: the ANCHORVIVO flavour, named in @SpdtActual(ANCHORVIVO::class).
package com.unionyy.mobile.spdt.annotation;

public final class ANCHORVIVO {
}
