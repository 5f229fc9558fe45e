// Stand-in for the Meipai host's API, handed to the plug-in through ApiBridge: the host's client info.
package com.unionyy.mobile.meipai.api;

public interface YY2MPInfoAction {
    MPInfo getMPInfo();

    class MPInfo {
        public String clientId;
    }
}
