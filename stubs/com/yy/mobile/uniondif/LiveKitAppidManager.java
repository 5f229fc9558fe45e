// Stand-in for the host's live-kit app id switch: keeps the channel (product or test) it is set to.
package com.yy.mobile.uniondif;

public class LiveKitAppidManager {
    public enum CHANNEL { VIVOPRODUCT, VIVOTEST }

    private static CHANNEL sCurChannel = CHANNEL.VIVOPRODUCT;

    public static void setCurChannel(CHANNEL channel) {
        sCurChannel = channel;
    }
}
