// Stand-in for the host's ylink bridge API: a listener of a web fragment's events.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewEventListener {
}
