// Stand-in for the host's revenue info of this build: the channel source type the pages ask for.
package com.yy.mobile.baseapi.common;

public class RevenueInfo {
    private final int srcType = Integer.getInteger("yy.revenue.srcType", 0);

    public int getSrcType() {
        return srcType;
    }
}
