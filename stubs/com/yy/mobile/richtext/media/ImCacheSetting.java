// Stand-in for the host's IM media cache settings: keeps the image and voice cache folders.
package com.yy.mobile.richtext.media;

public class ImCacheSetting {
    private static final ImCacheSetting INSTANCE = new ImCacheSetting();
    private String mImageDir;
    private String mVoiceDir;

    public static ImCacheSetting instance() {
        return INSTANCE;
    }

    public void init(String imageDir, String voiceDir) {
        mImageDir = imageDir;
        mVoiceDir = voiceDir;
    }
}
