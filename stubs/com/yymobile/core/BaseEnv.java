// Stand-in for the host's environment base: the service environments.
package com.yymobile.core;

public class BaseEnv {
    public enum SvcSetting { Product, Test }

    public enum SvcFlavorSetting { VIVO }
}
