// Stand-in for the host's ylink bridge API: what a web fragment offers its host.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewFragmentInterface {
}
