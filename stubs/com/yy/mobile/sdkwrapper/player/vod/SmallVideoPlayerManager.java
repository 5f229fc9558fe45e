// Stand-in for the host's video SDK (a device stand-in): owns the one platform MediaPlayer that the player views share.
package com.yy.mobile.sdkwrapper.player.vod;

import android.media.MediaPlayer;

public class SmallVideoPlayerManager {
    public static final SmallVideoPlayerManager INSTANCE = new SmallVideoPlayerManager();
    private MediaPlayer mPlayer;

    /** The shared player, reset for a new source. */
    MediaPlayer obtain() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        return mPlayer;
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
