// Stand-in for the phone maker's share API: what is shared.
package com.yy.mobile.miapi;

public class YYShareInfo {
    public final String title;
    public final String content;
    public final String shareUrl;
    public final String imageUrl;
    public final int[] extras;

    public YYShareInfo(String title, String content, String shareUrl, String imageUrl, int extra1, int extra2, int extra3) {
        this.title = title;
        this.content = content;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.extras = new int[]{extra1, extra2, extra3};
    }
}
