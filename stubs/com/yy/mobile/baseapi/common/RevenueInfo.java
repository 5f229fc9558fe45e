// Stand-in for the host's revenue info of this build: the channel source type the pages ask for (this build has none: 0).
package com.yy.mobile.baseapi.common;

public class RevenueInfo {
    public int getSrcType() {
        return 0;
    }
}
