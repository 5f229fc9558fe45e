// Stand-in for the host's Spdt flavour markers: the XIAOMI flavour, named in @SpdtActual(XIAOMI::class).
package com.unionyy.mobile.spdt.annotation;

public final class XIAOMI {
}
