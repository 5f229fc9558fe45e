// Stand-in for the host's video SDK: what the player reports to its owner.
package com.yy.mobile.sdkwrapper.player.vod;

public interface PlayerCallback {
    void onVideoLoadStart();

    void onVideoLoadFinished();

    void onVideoPlayerPosition(int left, int top, int right, int bottom);

    void onVideoPlayStart();

    void onTotalTime(int totalTime);

    void onProgressUpdate(int totalLength, int playProgress);

    void onBuffering();

    void onCacheUpdate(int cacheProgress);

    void onError(int code);

    void onRepeatlyPlayVideo(long time);

    void onPlayEnd();

    void onVideoPlayPause();

    void onPlayVideoSize(float videoWidth, float videoHeight);

    void onVideoPlayStop();

    void onVideoPlaying();
}
