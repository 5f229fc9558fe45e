// Stand-in for the host's ARouter fork: the kinds of route destination.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY, PROVIDER, FRAGMENT
}
