// Stand-in for the host's ylink bridge API: the base of every API that CoreApiManager registers.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseApi {
}
