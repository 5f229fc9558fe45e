// Stand-in for the host's environment switch; it keeps the chosen environments (every address comes from the "yy.server" setting, see UriProvider).
package com.yymobile.core;

public class Env extends BaseEnv {
    private static final Env INSTANCE = new Env();
    private volatile EnvUriSetting uriSetting = EnvUriSetting.Product;
    private volatile SvcSetting svcSetting = SvcSetting.Product;
    private volatile SvcFlavorSetting svcFlavorSetting = SvcFlavorSetting.VIVO;

    public static Env instance() {
        return INSTANCE;
    }

    public EnvUriSetting getUriSetting() {
        return uriSetting;
    }

    public void setUriSetting(EnvUriSetting setting) {
        uriSetting = setting;
    }

    public void setSvcSetting(SvcSetting setting, SvcFlavorSetting flavor) {
        svcSetting = setting;
        svcFlavorSetting = flavor;
    }
}
