// Stand-in for the host's address environments; the current one is the one Env keeps.
package com.yymobile.core;

public enum EnvUriSetting {
    Dev, Product, Test;

    public static EnvUriSetting getUriSetting() {
        return Env.instance().getUriSetting();
    }
}
