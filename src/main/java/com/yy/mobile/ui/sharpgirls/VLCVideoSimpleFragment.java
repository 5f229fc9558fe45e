/*
 * Plays one video address in a SmallVideoPlayer view, with a control bar (play/pause, seek bar,
 * time text, fullscreen button), switching between a portrait container and a full-screen
 * landscape one, and vertical swipes on the video to change the music volume. onCreate reads the
 * address and starting orientation from the arguments. onCreateView wires the views, player
 * callback, touch handling and orientation. onResume attaches listeners and posts START_PLAY_VIDEO
 * to MyHandler, which calls play() after a network check. Lifecycle steps, button clicks and the
 * PlayerCallback methods all write mStateFlag, which decides whether play() starts, resumes or
 * does nothing and which play-button icon shows. onStop pauses, and onDestroy clears pending
 * messages and releases the player.
 */
package com.yy.mobile.ui.sharpgirls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.sdkwrapper.player.vod.PlayerCallback;
import com.yy.mobile.sdkwrapper.player.vod.SmallVideoPlayer;
import com.yy.mobile.sdkwrapper.player.vod.SmallVideoPlayerManager;
import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.DurationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.utils.IConnectivityCore;

import java.lang.ref.WeakReference;

/**
 * 小视频播放页面，上下滑动调节声音。
 */
public class VLCVideoSimpleFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, PlayerCallback {

    private static final String TAG = "VLCVideoSimpleFragment";
    /**
     * Public tag string; nothing in this class reads it.
     */
    public static final String FRAGMENT_TAG = "com.yy.yyent.tag.yyplayVideoFragment";
    public static final String PARAM_ANCHOR_NAME = "param_anchor_name";
    public static final String PARAM_VIDEOID = "param_videoid";
    public static final String PARAM_ANCHOR_UID = "param_uid";
    public static final String PARAM_COMMENT_QUANTITY = "param_comment_quantity";//评论数
    public static final String PARAM_COMEFROM = "param_comfrom";
    /**
     * Argument key for the video address; newInstance writes it, onCreate reads it and
     * onSaveInstanceState writes it back.
     */
    public static final String PARAM_VIDEO_URL = "param_video_url";
    /**
     * Argument key for a boolean that sets both the starting orientation (true means portrait) and
     * ifFromChannel.
     */
    public static final String PARAM_VIDEO_FULL = "param_video_full";
    public static final String PARAM_VISITCOUNT = "param_visitCount";
    public static final String PARAM_CREATE_TIME = "param_create_time";
    public static final String PARAM_PIC_URL = "param_pic_url";
    /**
     * Route-injection name that fills isPortraitFullscreen.
     */
    public static final String PARAM_PORTRAIT_FULLSCREEN = "param_portrait_fullscreen";

    /**
     * Static, so every instance of the class shares it. It is reset to 0 on each ACTION_DOWN and
     * ACTION_UP and locks a drag to the first gesture it matches. Once a drag counts as a volume
     * swipe it cannot become a close swipe, and the reverse also holds.
     */
    private static int GESTURE_FLAG = 0;// 当前手势类型
    private static final int GESTURE_CHANNEL_CLOSE = 1;// 关闭界面
    private static final int GESTURE_MODIFY_VOLUME = 2;// 手势调节音量的大小
    /**
     * In dp; initGestureCtrl converts it to mStepVolumePX, the smallest vertical drag that changes
     * volume.
     */
    private static final float GESTURE_STEP_VOLUME = 10;
    private static final float GESTURE_STEP_CLOSE = 50;
    //是否正在播放
    private static final int FLAG_PLAYING = 1;
    //是否暂停
    private static final int FLAG_PAUSE = 1 << 1;
    //是否停止
    private static final int FLAG_STOP = 1 << 6;

    /**
     * Milliseconds the control bar stays visible after showAndDelayHideVideoCtrl shows it.
     */
    private static final int DEFAULT_HIDE_TIME = 5000;
    /**
     * Starts at FLAG_STOP so the first play() takes the branch that opens the address, not the
     * resume branch.
     */
    private int mStateFlag = FLAG_STOP;

    private SmallVideoPlayer mYYPlayer;
    /**
     * Message code that MyHandler turns into a play() call.
     */
    private static final int START_PLAY_VIDEO = 100;
    private static final int STOP_PLAY_VIDEO = 101;
    private static final int HANDLER_TANMU = 102;
    private String mFilePath;
    private boolean isCurrentPortrait = true;
    /**
     * Playback position in the player's time unit, which the display divides by 1000 for seconds.
     * play() seeks to it after a restart from FLAG_STOP. Progress callbacks and seek-bar drags
     * update it. onPlayEnd resets it to 0, and so does stopVideo when mIsClearTime is set.
     */
    private int lastPlayTime = 0;
    /**
     * Last cache value from onCacheUpdate; a seek resets it to 0.
     */
    private int cacheProgress;
    /**
     * Total length from onProgressUpdate. updateProgressState reuses it as the seek bar maximum
     * when only the cache or the user position changes.
     */
    private int totalLength;
    /**
     * onError restarts while errorCount is below this before it increments, so values 0 to 4 allow
     * five restarts. The counter is never reset, so the limit covers the whole life of the
     * fragment.
     */
    private static final int MAX_RETRY = 5;
    private int errorCount = 0;


    private View mRootView;
    private TextView totalTime;
    private ImageView btnPlayPause;
    private SeekBar seekBar;
    private ImageView btnTanmu;
    private ImageView btnFullScreen;
    private View videoCtrl;
    private RelativeLayout vlcVideoContainer;
    private View mBack;
    //视频缓冲提示进度条
    private ProgressBar mVideoBufferingPBar;
    private boolean beginTongJi = true;
    private int openVideoTimes = 1;
    /** 手势调节音量的大小，单位是 px */
    private float mStepVolumePX;
    /**
     * Smallest rightward drag in px, converted from GESTURE_STEP_CLOSE, that counts as a close
     * swipe.
     */
    private float mTouchClosePX;
    /**
     * Preference key under which initGestureCtrl stores the music-stream volume read at setup.
     */
    private static final String CHANNEL_VIDEO_CURRENT_VOLUME = "channel_video_current_volume";
    private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * Base volume that a swipe's delta is added to. It is read at setup and re-read from the
     * system on each ACTION_UP, so each swipe starts from the level the previous one left.
     */
    private int mCurrentVolume;
    // 屏幕宽度，单位是 px
    private int mScreenWidth;
    /** 手势允许的最小有效滑动速度 */
    private int mMinFlingVelocit;
    /** 手势允许的最大有效滑动速度 */
    private int mMaxFlingVelocit;
    /**
     * Obtained on the first touch event and recycled on ACTION_UP or ACTION_CANCEL, so each drag
     * measures its own velocity.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * System touch slop; a drag must exceed it on the chosen axis before any gesture counts.
     */
    private int mFlingSlop;

    /**
     * Set through setShare and cleared on the next onResume.
     */
    public boolean mShareBtnClick = false;
    /**
     * Set by onPlayEnd; once true, every later stopVideo zeroes lastPlayTime, so the next start
     * begins at the beginning.
     */
    public boolean mIsClearTime = false;

    /**
     * Copy of the PARAM_VIDEO_FULL argument. Only when it is true does the back button leave
     * landscape for portrait instead of closing the screen.
     */
    private boolean ifFromChannel = false;



    /**
     * When true, the portrait container fills its parent; otherwise it is screen width wide with a
     * 4:3 height.
     */
    @AutowiredDoc(desc = "竖屏播放的时候，是否视频全屏，默认为false，竖屏视频视图宽高比4：3", eg = "true", minVer = "7.9")
    @Autowired(name=PARAM_PORTRAIT_FULLSCREEN)
    boolean isPortraitFullscreen = false;

    private static final String PREF_MONTHLY_TRAFFIC_SHENQU_SHOW_RELOAD_MSG = "pref_monthly_traffic_shenqu_show_reload_msg";
    private static final String PREF_MONTHLY_TRAFFIC_SHENQU_SHOW_FREE_TEXT_DAY = "pref_monthly_traffic_shenqu_show_free_text_day";
    private static final int ORIENTATION_LANDSCAPE_OFFSET = 251;
    private static final int ORIENTATION_PORTRAIT_OFFSET = 143;
    private boolean isProxyEnabled = false;


    /**
     * Packs the address and the portrait flag into the arguments that onCreate reads.
     * getArguments() returns null for a fragment built without arguments, so onCreate would then
     * fail.
     */
    public static VLCVideoSimpleFragment newInstance(String filePath, boolean currentPortrait) {
        VLCVideoSimpleFragment f = new VLCVideoSimpleFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_VIDEO_URL, filePath);
        args.putBoolean(PARAM_VIDEO_FULL, currentPortrait);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getArguments().getString(PARAM_VIDEO_URL);
        boolean currentPortrait = getArguments().getBoolean(PARAM_VIDEO_FULL);
        this.ifFromChannel = currentPortrait;
        mFilePath = filePath;
        isCurrentPortrait = currentPortrait;
        MLog.info(TAG, "onCreate isCurrentPortrait = %b, video url mFilePath=%s", isCurrentPortrait, mFilePath);
        // Setting the shared oldTime to -1 makes the first progress tick send a message even at
        // second 0.
        oldTime = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.view_comm_video_control, container, false);
        // Must run before any layout call, since it looks up vlcVideoContainer in the host
        // activity. That view must already be in the activity's layout, or setLayoutParams fails
        // on null.
        initCrtlView(mRootView);
        // The player must be found before initGestureCtrl, which puts the touch listener on it.
        mYYPlayer = (SmallVideoPlayer) mRootView.findViewById(R.id.surface);
        mYYPlayer.setPlayerCallback(this);
        initGestureCtrl();
        // Runs last because lockPortrait/lockLandscape resize vlcVideoContainer and change
        // btnFullScreen, both set above.
        initScreenDirection();
        return mRootView;
    }




    /**
     * 根据初始方向锁定屏幕方向
     */
    private void initScreenDirection() {
        if (isCurrentPortrait){
            lockPortrait();
        } else{
            lockLandscape();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存下参数
        outState.putString(PARAM_VIDEO_URL, mFilePath);
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.info(TAG, "onResume");
        // Listeners are attached before the start is posted, so the controls work by the time
        // playback begins.
        addInteractive();

        if (mShareBtnClick) {
            mShareBtnClick = false;
        }
        // After onStop paused the video, mStateFlag is FLAG_PAUSE, so this resumes the player
        // rather than reopening the address.
        startPlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.info(TAG, "onPause");
        // Detaching in onPause stops clicks and seeks from reaching the player while the fragment
        // is not resumed.
        removeInteractive();
    }

    @Override
    public void onStop() {
        super.onStop();
        MLog.info(TAG, "onStop");
        // Sets FLAG_PAUSE, which the next onResume turns into a resume.
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy");
        // Dropping queued START_PLAY_VIDEO messages and the pending hide runnable first keeps them
        // from running after the player is released.
        if (mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
        }

        releasePlayer();
    }

    private void releasePlayer() {
        if (mYYPlayer != null) {
            // Releases the player on this view and then the shared one held by
            // SmallVideoPlayerManager.
            mYYPlayer.releasePlayer();
            SmallVideoPlayerManager.INSTANCE.releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        MLog.info(TAG, "onDestroyView");
        // Puts the activity back to portrait before super tears the view down, while
        // vlcVideoContainer and btnFullScreen still exist.
        forceLockProtrait();
        super.onDestroyView();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 先置为切换前的方向，再切换到新方向的布局
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            isCurrentPortrait = true;
            switchSrceenDirection();
        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            isCurrentPortrait = false;
            switchSrceenDirection();
        }
    }

    /**
     * In landscape, returns to portrait and tells the listener to show the comment input again. In
     * portrait, stops, releases and finishes the activity.
     */
    public void onBackPressed() {
        MLog.info(TAG, "VLCVideoFragment onBackPressed");
        if (!isCurrentPortrait) {
            switchSrceenDirection();
            btnFullScreen.setImageResource(R.drawable.button_fangda);
            if(mFullScrennClickListener!=null) {
                mFullScrennClickListener.showCommentInput();
            }
        }else {
            stopVideo();
            releasePlayer();
            getActivity().finish();
        }
    }

    @BusEvent(sync = true)
    public void onConnectivityChange(IConnectivityClient_onConnectivityChange_EventArgs busEventArgs) {
        IConnectivityCore.ConnectivityState newState = busEventArgs.getCurrentState();
        //如果全屏，强制切换竖屏
        if (newState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                checkNetToast();
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the music-stream volume range and current level, saves the level to preferences,
     * converts the dp thresholds to px, reads the system slop and fling limits, hides the
     * buffering bar and installs the swipe handler on the player view.
     */
    private void initGestureCtrl() {
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        CommonPref.instance().putInt(CHANNEL_VIDEO_CURRENT_VOLUME, mCurrentVolume);

        mStepVolumePX = ResolutionUtils.convertDpToPixel(GESTURE_STEP_VOLUME, getActivity());
        mTouchClosePX = ResolutionUtils.convertDpToPixel(GESTURE_STEP_CLOSE, getActivity());
        mScreenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        mFlingSlop = vc.getScaledTouchSlop();
        mMinFlingVelocit = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocit = vc.getScaledMaximumFlingVelocity();
        mVideoBufferingPBar = (ProgressBar) mRootView.findViewById(R.id.buffering_bar);
        if (mVideoBufferingPBar != null) {
            mVideoBufferingPBar.setVisibility(View.GONE);
        }

        // Returns false for every event, so the view still gets its own touch handling and the
        // click listener on mYYPlayer still toggles the control bar.
        mYYPlayer.setOnTouchListener(new View.OnTouchListener() {
            private float x, y, deltaX, deltaY;
            private int pointerId;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Records the start point and first pointer id that later velocity reads use,
                    // and clears any gesture left from the previous drag.
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        pointerId = event.getPointerId(0);
                        GESTURE_FLAG = 0;
                        addVelocityTracker(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured from the ACTION_DOWN point, not the previous move,
                        // so the volume follows the total drag distance added to the level saved
                        // at gesture start.
                        deltaX = event.getX() - x;
                        deltaY = event.getY() - y;
                        float absPrecisionX = Math.abs(deltaX);
                        float absPrecisionY = Math.abs(deltaY);
                        addVelocityTracker(event);
                        // Units of 1000 give px per second with no cap, compared below against the
                        // system's minimum and maximum fling speeds.
                        mVelocityTracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
                        float velocityX = Math.abs(mVelocityTracker.getXVelocity(pointerId));
                        float velocityY = Math.abs(mVelocityTracker.getYVelocity(pointerId));
                        //单指上下滑动
                        if (absPrecisionY > absPrecisionX
                                && (GESTURE_FLAG != GESTURE_CHANNEL_CLOSE)
                                && absPrecisionY >= mStepVolumePX
                                && absPrecisionY > mFlingSlop
                                && velocityY <= mMaxFlingVelocit
                                && velocityY >= mMinFlingVelocit) {
                            GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                            // Upward drags have negative deltaY, so the sign is flipped to raise
                            // volume. Example: width 1080, max 15, current 5, deltaY -540 gives
                            // +7.5, so 12.5, cast to 12. A drag down that reaches 0 or below sets
                            // 0 (mute).
                            float deltaVolume = -(deltaY / mScreenWidth) * mMaxVolume;
                            if (mCurrentVolume + deltaVolume <= 0) {// 静音
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                            } else {
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (mCurrentVolume + deltaVolume), 0);
                            }
                            // adjustStreamVolume with FLAG_SHOW_UI shows the system volume panel
                            // and leaves the level set above as it is.
                            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                        }
                        //左右滑动 & 上下滑动距离小于左右滑动距离的一半
                        else if (absPrecisionY < absPrecisionX / 2
                                && (GESTURE_FLAG != GESTURE_MODIFY_VOLUME)
                                && deltaX > mTouchClosePX
                                && absPrecisionX > mFlingSlop
                                && velocityX <= mMaxFlingVelocit
                                && velocityX >= mMinFlingVelocit) {
                            // Marking the drag as a close swipe keeps the rest of it from changing
                            // volume.
                            GESTURE_FLAG = GESTURE_CHANNEL_CLOSE;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        x = 0;
                        y = 0;
                        GESTURE_FLAG = 0;
                        // Re-reading the real system level makes the next swipe start from where
                        // this one ended.
                        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        mYYPlayer.setFocusable(true);
                        mYYPlayer.setFocusableInTouchMode(true);
                        mYYPlayer.requestFocus();
                        recycleVelocityTracker();
                        break;
                    // Only the tracker is freed; GESTURE_FLAG and mCurrentVolume keep their values
                    // until the next ACTION_DOWN resets them.
                    case MotionEvent.ACTION_CANCEL:
                        recycleVelocityTracker();
                        break;
                }
                return false;
            }
        });
    }

    private void initCrtlView(View view) {
        btnPlayPause = (ImageView) view.findViewById(R.id.btn_play_pause);
        totalTime = (TextView) view.findViewById(R.id.time);
        seekBar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        btnFullScreen = (ImageView) view.findViewById(R.id.fullscreen);
        videoCtrl = view.findViewById(R.id.video_ctrl);

        vlcVideoContainer = (RelativeLayout) getActivity().findViewById(R.id.video_view_container);
        // Sizes the host container for portrait right away, before initScreenDirection picks the
        // final orientation.
        vlcVideoContainer.setLayoutParams(getProtraitLayoutParam());
        mBack = view.findViewById(R.id.btn_back_channel);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When ifFromChannel is false, back always closes the screen, even in landscape.
                MLog.debug(TAG, "BackBtnClick,ifFromChannel=%b,isCurrentPortrait=%b", ifFromChannel, isCurrentPortrait);
                if (ifFromChannel) {
                    if(!isCurrentPortrait) {
                        btnFullScreen.setImageResource(R.drawable.button_fangda);
                        switchSrceenDirection();
                        if(mFullScrennClickListener!=null) {
                            mFullScrennClickListener.showCommentInput();
                        }
                    }else {
                        stopVideo();
                        releasePlayer();
                        getActivity().finish();
                    }
                }else {
                    stopVideo();
                    releasePlayer();
                    getActivity().finish();
                }

            }
        });
    }

    /**
     * Posts with a 10 ms delay instead of calling play() directly; MyHandler checks the network
     * again before starting.
     */
    public void startPlayVideo() {

        if (mEventHandler != null) {
            mEventHandler.sendEmptyMessageDelayed(START_PLAY_VIDEO, 10);
        }
    }

    /**
     * Stops at a failed checkNetToast or an empty address. From FLAG_STOP it opens the trimmed
     * address with aspect-fit scaling and seeks to lastPlayTime if that is above 0. From
     * FLAG_PAUSE it resumes. In FLAG_PLAYING it does nothing.
     */
    private void play() {

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "startPlay  mFilePath=%s, NetworkType=%d,(1:wifi 2:net_2G 3:net_3G 4:net_legacy 5:unknow)", mFilePath, NetworkUtils.getNetworkType(getContext()));
        }
        if (!checkNetToast()) return;
        if (!FP.empty(mFilePath) && mYYPlayer != null) {

            if (mStateFlag == FLAG_STOP) {
                mStateFlag = FLAG_PLAYING;

                mYYPlayer.play(mFilePath.trim());
                mYYPlayer.setScaleMode(ConstantsWrapper.ScaleMode.AspectFit);

                if(lastPlayTime > 0) {
                    mYYPlayer.seekTo(lastPlayTime);
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug(TAG, "YYPlayer setTime  time=%d ", lastPlayTime);
                    }
                }
            } else if (mStateFlag == FLAG_PAUSE) {
                mStateFlag = FLAG_PLAYING;
                mYYPlayer.resumePlayer();
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "play  pause");
                }
            }

        }
    }

    /**
     * Whole seconds of the player position, or -1 when there is no player.
     */
    public int getCurrentTime() {
        if (mYYPlayer != null) {
            return (int)(mYYPlayer.getTime() / 1000);
        }
        return -1;
    }

    private void stopVideo() {
        MLog.debug(TAG, "stopVideo()");
        if (mYYPlayer != null) {
            if(mIsClearTime){
                lastPlayTime = 0;
            }
            mStateFlag = FLAG_STOP;
            mYYPlayer.stopPlayer();
        }
        // Setting the shared oldTime to 0 means a progress tick at second 0 sends no message until
        // the second changes.
        oldTime = 0;

    }

    private void pauseVideo() {
        MLog.debug(TAG, "pauseVideo()");
        if (mYYPlayer != null) {
            mStateFlag = FLAG_PAUSE;
            mYYPlayer.pausePlayer();
        }
    }


    private void addVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Changes and returns the container's own LayoutParams object. Example: screen width 1080
     * gives height 1080 / 4 * 3 = 810.
     */
    private ViewGroup.LayoutParams getProtraitLayoutParam() {
        ViewGroup.LayoutParams layoutParams = vlcVideoContainer.getLayoutParams();
        if (isPortraitFullscreen) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int w = ResolutionUtils.getScreenWidth(getActivity());
            int h = (int) (((float)w  / 4) * 3);
            layoutParams.height = h;
            layoutParams.width = w;
        }
        return layoutParams;
    }

    private ViewGroup.LayoutParams getLandscapeLayoutParam() {
        ViewGroup.LayoutParams layoutParams = vlcVideoContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    public void setShare(boolean share) {
        this.mShareBtnClick = share;
    }

    /**
     * Created when the field is set up, so it exists before onCreate; startPlayVideo and onDestroy
     * null-check it anyway.
     */
    private Handler mEventHandler = new MyHandler(this);

    private static class MyHandler extends SafeDispatchHandler {

        /**
         * A weak reference, so queued messages do not keep a destroyed fragment reachable.
         */
        WeakReference<VLCVideoSimpleFragment> mFragment;

        MyHandler(VLCVideoSimpleFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            VLCVideoSimpleFragment fragment = mFragment.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case START_PLAY_VIDEO:
                    // The network is checked again when the message arrives. Every branch below
                    // then calls play(), whatever the Wi-Fi state or open count.
                    if (fragment.checkNetToast()) {
                        if (fragment.openVideoTimes == 1) {
                            if (NetworkUtils.isWifiActive(fragment.getContext())) {
                                fragment.play();

                            } else {
                                fragment.play();
                            }

                        } else {
                            fragment.play();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void addInteractive() {
        seekBar.setOnSeekBarChangeListener(this);
        btnPlayPause.setOnClickListener(this);
        btnFullScreen.setOnClickListener(this);
        mYYPlayer.setOnClickListener(this);
    }

    private void removeInteractive() {
        seekBar.setOnSeekBarChangeListener(null);
        btnPlayPause.setOnClickListener(null);
        btnFullScreen.setOnClickListener(null);
        mYYPlayer.setOnClickListener(null);
    }

    /**
     * 强制让当前屏幕方向与实际设置的屏幕方向保持一致，如果不一致，则重新设置
     */
    public void lockPortrait() {
        if (getActivity() == null) {
            return;
        }
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        applyPortrait();
    }

    /**
     * Clears full-screen and no-limits window flags, then resizes. Layout exceptions are logged,
     * and in that case isCurrentPortrait and the icon stay as they were.
     */
    private void applyPortrait() {
        resumeStatusBarAndActionBar();
        try {
            vlcVideoContainer.setLayoutParams(getProtraitLayoutParam());
            isCurrentPortrait = true;
            btnFullScreen.setImageResource(R.drawable.button_fangda);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * Acts only in landscape, flipping the layout to portrait and requesting portrait orientation.
     * It logs and returns when the fragment has no activity.
     */
    public void forceLockProtrait() {
        if (getActivity() == null) {
            MLog.error(TAG, "Video force lock protrait fail.");
            return;
        }
        if (!isCurrentPortrait) {
            switchSrceenDirection();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void lockLandscape() {
        if (getActivity() == null) {
            return;
        }
        if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        applyLandscape();
    }

    /**
     * Hides the status bar with FLAG_FULLSCREEN before filling the parent. Exceptions are logged,
     * and then isCurrentPortrait stays true.
     */
    private void applyLandscape() {
        noStatusBarAndActionBar();

        //横屏的处理逻辑
        try {
            vlcVideoContainer.setLayoutParams(getLandscapeLayoutParam());
            isCurrentPortrait = false;
            btnFullScreen.setImageResource(R.drawable.button_suoxiao);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

    }

    private void noStatusBarAndActionBar() {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void resumeStatusBarAndActionBar() {
        WindowManager.LayoutParams attr;
        attr = getActivity().getWindow().getAttributes();
        // Clears the bit by masking with its complement, leaving the other window flags as they
        // are.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().setAttributes(attr);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    /**
     * 改变当前时间与总时间的颜色.
     */
    private void changeTextColor() {
        if (totalTime != null) {
            String str = totalTime.getText().toString();
            //创建一个 SpannableString对象
            SpannableString sp = new SpannableString(str);
            int startIndex = str.indexOf("/");

            try {
                if (startIndex != 0) {
                    //设置字体前景色
                    sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_11)), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_10)), startIndex , str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                MLog.error(TAG, e.toString());
            }
            totalTime.setText(sp);
        }

    }

    public void setFullScrennClickListener(FullScrennClickListener listener) {
        mFullScrennClickListener = listener;

    }

    /**
     * Reacts only to user drags, updating the label while dragging. The actual seek waits for
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser){
            lastPlayTime = progress;
            updateProgressState(totalLength, progress,cacheProgress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the network check passes. cacheProgress is reset because earlier buffered
     * data no longer matches the new position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(mYYPlayer != null) {
            if(checkNetToast()) {
                cacheProgress = 0;
                lastPlayTime = seekBar.getProgress();
                updateProgressState(totalLength, lastPlayTime,cacheProgress);

                mYYPlayer.seekTo(lastPlayTime);
                MLog.debug(TAG, "onProgressChanged seekTo=%d", lastPlayTime);
            }
        }
    }

    /**
     * Hides the keyboard first. The fullscreen button swaps icon and comment input and flips
     * orientation. Play/pause pauses a playing player, resumes from FLAG_PAUSE or starts from
     * FLAG_STOP, then redraws the button from mStateFlag. A tap on the video toggles the control
     * bar.
     */
    @Override
    public void onClick(View v) {
        ImeUtil.hideIME(getActivity());
        if (v == btnFullScreen) {
            MLog.debug(TAG, "onClick isCurrentPortrait=%b", isCurrentPortrait);
            if (isCurrentPortrait) {
                btnFullScreen.setImageResource(R.drawable.button_suoxiao);
                if(mFullScrennClickListener!=null)mFullScrennClickListener.hideCommentInput();
                switchSrceenDirection();
            } else {
                btnFullScreen.setImageResource(R.drawable.button_fangda);
                if(mFullScrennClickListener!=null)mFullScrennClickListener.showCommentInput();
                switchSrceenDirection();
            }
        } else if (v == btnPlayPause) {
            if(mYYPlayer != null) {
                if (mYYPlayer.isPlaying()) {
                    mYYPlayer.pausePlayer();
                    mStateFlag = FLAG_PAUSE;

                } else if (mStateFlag == FLAG_PAUSE) {
                    mStateFlag = FLAG_PLAYING;
                    mYYPlayer.resumePlayer();
                } else if (mStateFlag == FLAG_STOP) {
                    play();
                }
            }
            updatePlayButtonState();
        } else if(v == mYYPlayer) {
            showAndDelayHideVideoCtrl();
        }
    }
    /**
     * Toggles the control bar. When it shows, any pending hide is cancelled before a new one is
     * posted, so only one hide timer is ever pending.
     */
    private void showAndDelayHideVideoCtrl() {

        if(videoCtrl.getVisibility() == View.VISIBLE) {
            mEventHandler.removeCallbacks(hideVideoCtrlRunnable);
            videoCtrl.setVisibility(View.GONE);
        }else {
            videoCtrl.setVisibility(View.VISIBLE);
            mEventHandler.removeCallbacks(hideVideoCtrlRunnable);
            mEventHandler.postDelayed(hideVideoCtrlRunnable, DEFAULT_HIDE_TIME);

        }

    }

    /**
     * Hides the control bar and, if set, the traffic image.
     */
    private Runnable hideVideoCtrlRunnable = new Runnable() {
        @Override
        public void run() {
            videoCtrl.setVisibility(View.GONE);

            if(mTrafficFreeImage !=null ) {
                mTrafficFreeImage.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Static, so every instance of the class shares it. It holds the last whole second for which a
     * HANDLER_TANMU message was sent.
     */
    private static int oldTime = -1;
    /**
     * Copies the player position to the seek bar and label, then sends one HANDLER_TANMU message,
     * with the second in arg1, each time the whole second changes.
     */
    private Runnable progressUpdateRunnable = new Runnable(){
        @Override
        public void run(){
            if(mYYPlayer!=null){
                seekBar.setProgress((int)mYYPlayer.getTime());
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "progressUpdateRunnable total=%d,current=%d", mYYPlayer.getLength(), mYYPlayer.getTime());
                }
                try {
                    totalTime.setText(
                            DurationUtils.intToDurationString((int)mYYPlayer.getTime()/1000) + "/" +
                                    DurationUtils.intToDurationString((int)mYYPlayer.getLength()/1000)
                    );
                    changeTextColor();
                } catch (Exception e){
                    MLog.error(TAG, e.toString());
                }

                if (mEventHandler != null) {
                    int currentTime = (int)(mYYPlayer.getTime() / 1000);
                    if (currentTime != oldTime) {
                        oldTime = currentTime;
                        Message message = mEventHandler.obtainMessage();
                        message.arg1 = currentTime;
                        message.what = HANDLER_TANMU;
                        mEventHandler.sendMessage(message);
                    }
                }
            }
        }
    };



    /**
     * 在横屏与竖屏之间切换
     */
    private void switchSrceenDirection() {
        if (isCurrentPortrait){
            lockLandscape();
        } else{
            lockPortrait();
        }
    }

    /**
     * 更新视频进度.
     *
     * @param totalLength  当前视频总长度.
     * @param playProgress 当前播放的进度.
     */
    private void updateProgressState(int totalLength, int playProgress, int cacheProgress) {
        if (mYYPlayer != null) {
            seekBar.setMax(totalLength);
            seekBar.setProgress(playProgress);
            totalTime.setText(
                    DurationUtils.intToDurationString(playProgress/1000) + "/" +
                            DurationUtils.intToDurationString(totalLength/1000)
            );
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "updateProgressState time=%s", totalTime.getText());
            }
            changeTextColor();
        }
    }

    /**
     * Shows the pause icon only in FLAG_PLAYING; paused and stopped both show the play icon.
     */
    private void updatePlayButtonState() {
        if (mStateFlag == FLAG_PLAYING) {
            btnPlayPause.setImageResource(R.drawable.mn_video_btn_pause);
        } else {
            btnPlayPause.setImageResource(R.drawable.mn_video_btn_play);
        }
    }

    /**
     * 取消一个状态Flag.
     */
    private void safelyUnflag(int flag) {
        if ((mStateFlag & flag) == flag) {
            mStateFlag &= ~flag;
        }
    }

    /**
     * Player callbacks from here on run on whatever thread SmallVideoPlayer uses and touch views
     * directly.
     */
    public void onVideoLoadStart() {
        MLog.debug(TAG, "onVideoLoadStart");
        mVideoBufferingPBar.setVisibility(View.VISIBLE);

    }
    public void onVideoLoadFinished() {
        MLog.debug(TAG, "onVideoLoadFinished");
        mVideoBufferingPBar.setVisibility(View.GONE);
    }

    public void onVideoPlayerPosition(int left, int top, int right, int bottom) {
        MLog.debug(TAG, "onVideoPlayerPosition");

    }

    public void onVideoPlayStart() {
        MLog.info(TAG, "onPlayerEvent onVideoPlayStart");
        mStateFlag = FLAG_PLAYING;
        updatePlayButtonState();

    }
    public void onTotalTime(int totalTime) {
        MLog.debug(TAG, "onTotalTime: " + totalTime);
    }

    /**
     * Stores the total length and position so later cache updates and seeks reuse them.
     */
    public void onProgressUpdate(int totalLength, int playProgress) {
        this.totalLength = totalLength;
        this.lastPlayTime = playProgress;
        updateProgressState(totalLength, playProgress,cacheProgress);

    }
    public void onBuffering() {
        MLog.info(TAG, "onBuffering");
        mVideoBufferingPBar.setVisibility(View.VISIBLE);

    }

    public void onCacheUpdate(int cacheProgress) {
        MLog.debug(TAG, "onCacheUpdate");
        this.cacheProgress = cacheProgress;
        updateProgressState(totalLength, lastPlayTime,cacheProgress);
    }



    /**
     * Stops, which zeroes lastPlayTime if mIsClearTime is set, then reopens through play() while
     * retries remain. That path also goes through the network check.
     */
    public void onError(int code) {
        MLog.info(TAG, "onError errorCode=%d, errorCount=%d", code, errorCount);
        stopVideo();
        mStateFlag = FLAG_STOP;
        updatePlayButtonState();
        if (errorCount++ < MAX_RETRY) {
            play();
        }
    }

    public void onRepeatlyPlayVideo(long time) {
        MLog.info(TAG, "onRepeatlyPlayVideo");
    }
    /**
     * Hides the buffering bar, marks the state stopped and sets mIsClearTime, so the next start
     * plays from 0. The control bar is shown with no hide timer.
     */
    public void onPlayEnd() {
        MLog.info(TAG, "onPlayEnd");
        mVideoBufferingPBar.setVisibility(View.GONE);
        mStateFlag = FLAG_STOP;
        lastPlayTime = 0;
        mIsClearTime = true;
        updatePlayButtonState();
        videoCtrl.setVisibility(View.VISIBLE);



    }


    public void onVideoPlayPause() {
        mStateFlag = FLAG_PAUSE;
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onPlayerEvent  onVideoPlayPause");
        }
        updatePlayButtonState();
    }

    public void onPlayVideoSize(float videoWidth, float videoHeight) {
        MLog.info(TAG, "onPlayVideoSize");
    }

    public void onVideoPlayStop() {
        MLog.info(TAG, "onVideoPlayStop");
        mStateFlag = FLAG_STOP;
        updatePlayButtonState();
    }

    /**
     * showAndDelayHideVideoCtrl toggles, so when the control bar is already visible this callback
     * hides it.
     */
    public void onVideoPlaying() {
        MLog.info(TAG, "onVideoPlaying");
        mStateFlag = FLAG_PLAYING;
        updatePlayButtonState();
        showAndDelayHideVideoCtrl();
    }

    /**
     * Host hook, called when fullscreen is toggled, to hide the comment input in landscape and
     * show it again in portrait.
     */
    public interface FullScrennClickListener {
        public void showCommentInput();
        public void hideCommentInput();
    }

    private FullScrennClickListener mFullScrennClickListener;

    private View mTrafficFreeImage;
    private View mTrafficFreeTv;

    private EventBinder mEventBinder;

    /**
     * Binds the bus handlers, including onConnectivityChange, before super runs. One binder is
     * kept across view recreations, and onDestroyView unbinds it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(mEventBinder == null){
            mEventBinder = new VLCVideoSimpleFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);

    }



}
