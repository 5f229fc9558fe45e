// Stand-in for the host's Sniper library: registers a class as the implementation of a service (the module's generated factory proxy does it).
package com.yy.android.sniper.annotation.sneak;

public @interface DartsRegister {
    Class<?> dependent();
}
