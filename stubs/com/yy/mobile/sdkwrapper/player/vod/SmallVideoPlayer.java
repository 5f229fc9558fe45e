// Stand-in for the host's video SDK (a device stand-in): plays a url on the platform MediaPlayer and reports its states, progress and errors to the PlayerCallback.
package com.yy.mobile.sdkwrapper.player.vod;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;

import java.io.IOException;

public class SmallVideoPlayer extends View {
    private static final long PROGRESS_INTERVAL = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerCallback mCallback;
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private boolean mWantPlay;
    private int mPendingSeek = -1;
    private ConstantsWrapper.ScaleMode mScaleMode;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                mCallback.onProgressUpdate(mPlayer.getDuration(), mPlayer.getCurrentPosition());
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public SmallVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerCallback(PlayerCallback callback) {
        mCallback = callback;
    }

    public void setScaleMode(ConstantsWrapper.ScaleMode mode) {
        mScaleMode = mode;
    }

    /** Starts the url from the beginning, or from a seek made before it is ready; onVideoPlaying tells when its playback begins. */
    public void play(String url) {
        mHandler.removeCallbacks(mProgress);
        mPlayer = SmallVideoPlayerManager.INSTANCE.obtain();
        mPrepared = false;
        mWantPlay = true;
        mPendingSeek = -1;
        final MediaPlayer player = mPlayer;
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            mCallback.onVideoLoadFinished();
            mCallback.onTotalTime(mp.getDuration());
            mCallback.onPlayVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            if (mPendingSeek >= 0) {
                mp.seekTo(mPendingSeek);
            }
            if (mWantPlay) {
                start();
                mCallback.onVideoPlaying();
                mCallback.onVideoPlayStart();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(what);
            return true;
        });
        player.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mProgress);
            mCallback.onPlayEnd();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mCallback.onBuffering();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mCallback.onVideoLoadFinished();
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> mCallback.onCacheUpdate(mp.getDuration() * percent / 100));
        mCallback.onVideoLoadStart();
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            fail(MediaPlayer.MEDIA_ERROR_IO);
        } catch (RuntimeException e) {
            fail(MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
        }
    }

    private void start() {
        mPlayer.start();
        mHandler.postDelayed(mProgress, PROGRESS_INTERVAL);
    }

    private void fail(int code) {
        mPrepared = false;
        mHandler.removeCallbacks(mProgress);
        mCallback.onError(code);
    }

    public void seekTo(int position) {
        if (mPrepared) {
            mPlayer.seekTo(position);
        } else {
            mPendingSeek = position;
        }
    }

    public void pausePlayer() {
        mWantPlay = false;
        mHandler.removeCallbacks(mProgress);
        if (isPlaying()) {
            mPlayer.pause();
        }
        mCallback.onVideoPlayPause();
    }

    /** Goes on playing; before the source is ready, playing starts when it is. */
    public void resumePlayer() {
        mWantPlay = true;
        if (mPrepared && !mPlayer.isPlaying()) {
            start();
        }
    }

    public void stopPlayer() {
        mWantPlay = false;
        mHandler.removeCallbacks(mProgress);
        if (mPrepared) {
            mPlayer.stop();
            mPrepared = false;
        } else if (mPlayer != null) {
            mPlayer.reset();
        }
        mCallback.onVideoPlayStop();
    }

    /** Leaves the shared player; SmallVideoPlayerManager.releasePlayer frees it. */
    public void releasePlayer() {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer = null;
        }
        mPrepared = false;
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    /** The position in milliseconds. */
    public long getTime() {
        return mPrepared ? mPlayer.getCurrentPosition() : Math.max(mPendingSeek, 0);
    }

    /** The length in milliseconds, 0 before the source is ready. */
    public long getLength() {
        return mPrepared ? mPlayer.getDuration() : 0;
    }
}
