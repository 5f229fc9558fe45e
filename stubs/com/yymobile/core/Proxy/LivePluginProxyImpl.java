// Stand-in for the host's live plug-in: this host has no teen mode, so it is never on; other commands are unknown.
package com.yymobile.core.Proxy;

public class LivePluginProxyImpl implements ILivePluginProxy {
    @Override
    public String object2string(String cmd) {
        return "cmdIsParentsMode".equals(cmd) ? "false" : null;
    }
}
