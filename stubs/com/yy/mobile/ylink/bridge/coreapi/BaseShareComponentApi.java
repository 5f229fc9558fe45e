// Stand-in for the host's ylink bridge API: share statistics.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseShareComponentApi extends BaseApi {
    public abstract void shareTypeStatic(String componentName, int operationType);

    public abstract void shareSuccessStatic(String componentName, int operationType);
}
