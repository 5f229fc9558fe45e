// Stand-in for the host's ylink bridge API: what a web title fragment offers its host.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewTitleFragmentInterface {
}
