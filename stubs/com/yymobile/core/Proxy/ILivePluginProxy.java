// Stand-in for the host's live plug-in proxy: answers a command with text.
package com.yymobile.core.Proxy;

public interface ILivePluginProxy {
    String object2string(String cmd);
}
