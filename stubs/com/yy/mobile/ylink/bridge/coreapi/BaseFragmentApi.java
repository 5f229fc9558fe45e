// Stand-in for the host's ylink bridge API: the fragment API (no members are used here).
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseFragmentApi extends BaseApi {
}
