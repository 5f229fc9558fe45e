/*
 * Runs a scrolling bullet-comment overlay split into kShellLineCount horizontal lanes. Each
 * onPubText or onText call wraps text in a GunPowder and queues it in mShells. While mOnOff is
 * set, fireReal starts a ShellAnimation on each unlocked lane. A lane's AtomicBoolean in mLockers
 * is set when a shell starts on it and is cleared by that lane's AnimationListenerImpl when the
 * shell ends and the queue is empty. frameDrew starts queued shells early, either on a free lane
 * or behind a running shell once they cannot collide. ShellBuilder turns queued entries into
 * bitmaps and holds the horizontal range that shells cross.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.yy.mobile.YYMobileApp;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.ui.shenqu.tanmu.ShellBuilder.DanmuType;
import com.yy.mobile.ui.shenqu.tanmu.ShellBuilder.Shell;
import com.yy.mobile.util.DimenConverter;

import java.lang.ref.WeakReference;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class BarrageView extends IconAnimationView {
    private static final String TAG = "BarrageView";

    /**
     * Number of lanes. The lock and listener arrays below are sized from it, so it may only change
     * through setLines, which rebuilds them.
     */
    private int kShellLineCount = 8;

    /**
     * Vertical gap in pixels between lanes, added to the shell height in every lane-position
     * formula.
     */
    private int mShellGap;

    private static final int DEFAULT_TOP_MARGIN = DimenConverter.dip2px(
            YYMobileApp.gContext, 4);

    /**
     * Pixel offset of lane 0 from the top of the view.
     */
    private int kTopMargin = DEFAULT_TOP_MARGIN;

    /**
     * Minimum horizontal gap in pixels that frameDrew keeps between a running shell and the next
     * one started behind it.
     */
    private static final int KShellSpace = DimenConverter.dip2px(
            YYMobileApp.gContext, 10);

    /**
     * Sentinel y passed to createShellAnimation meaning "leave y unset"; frameDrew uses it because
     * the lane is chosen later.
     */
    private static final float KInValid = -1;

    /**
     * Length limit handed to the emoticon filter; plain text is cut to a resource-defined limit
     * instead.
     */
    private static final int KMaxTextLength = 20;

    private Context mContext;

    /**
     * Text size given to queued GunPowder entries; onPubText with a type and isMySelf overrides it
     * afterwards.
     */
    private int mPowerTextSize = 18;

    private boolean mAvatarMode = false;

    private boolean mGiftMode = false;

    private ShellQueue mShells = null;

    private ShellBuilder mShellBuilder = null;

    /**
     * A shell built in frameDrew but not yet placed on a lane; it is kept across frames until a
     * lane accepts it, so each queued entry is polled only once.
     */
    private ShellAnimation mShellCache = null;

    private AnimationListenerImpl[] mAnimationListenerImpl = new AnimationListenerImpl[kShellLineCount];

    private AtomicBoolean[] mLockers = new AtomicBoolean[kShellLineCount];

    /**
     * Gate for every onPubText variant: entries are always queued, but animations start only while
     * this is true.
     */
    private AtomicBoolean mOnOff = new AtomicBoolean(false);

    /**
     * Lane fill order: ASC tries lane 0 first, DESC tries the last lane first, in both fireReal
     * and frameDrew.
     */
    private int mShellOrder = SHELL_ORDER_ASC;

    public static final int SHELL_ORDER_ASC = 1;

    public static final int SHELL_ORDER_DESC = 2;

    public void setCurruntDanmuType(DanmuType currentDanmuType) {
        if (null != mShellBuilder)
            mShellBuilder.setCurruntDanmuType(currentDanmuType);
    }

    public BarrageView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    /**
     * Rebuilds the lock and listener arrays and reruns init, which also replaces the queue and
     * ShellBuilder, so any queued entries are dropped.
     */
    public void setLines(int num) {
        kShellLineCount = num;
        mAnimationListenerImpl = new AnimationListenerImpl[kShellLineCount];
        mLockers = new AtomicBoolean[kShellLineCount];
        init(mContext);
    }

    public void setPowerTextSize(int powerTextSize) {
        mPowerTextSize = powerTextSize;
    }

    /**
     * Takes dp and stores pixels; later layout and lane math use the pixel value.
     */
    public void setShellGap(int shellGap) {
        mShellGap = DimenConverter.dip2px(getContext(), shellGap);
    }

    /**
     * Values other than the two constants are ignored and the previous order is kept.
     */
    public void setShellOrder(int order) {
        if ((order == SHELL_ORDER_ASC || order == SHELL_ORDER_DESC))
            mShellOrder = order;
    }

    public void setTopMargin(int topMargin) {
        kTopMargin = DimenConverter.dip2px(getContext(), topMargin);
    }

    public void setAvatarMode(boolean avatarMode) {
        mAvatarMode = avatarMode;
    }

    public void setGiftMode(boolean giftMode) {
        mGiftMode = giftMode;
    }

    public void clear() {
        if (mShells != null) {
            mShells.clear();
        }
    }

    /**
     * Stops first so every running animation ends and all lanes are free, then fills each lane
     * from the queue.
     */
    public void fire() {
        ceaseFire();
        mOnOff.set(true);
        fireReal();
    }

    /**
     * Ending the animations before freeing the locks ensures that no lane is marked free while a
     * shell is still drawn on it.
     */
    public void ceaseFire() {
        mOnOff.set(false);
        endAllAnimation();
        resetLockers();
    }

    @Override
    public IconAnimationView.IconAnimation createAnimation(Bitmap target) {
        return new ShellAnimation(target);
    }

    /**
     * Called after each frame of an animation; uses the frame to decide whether the next queued
     * shell can start before a lane frees up.
     */
    @Override
    protected void frameDrew(IconAnimationView.IconAnimation animation,
                             IconAnimationView.IconFrameHolds currentFrame) {
        if (animation instanceof ShellAnimation) {
            ShellAnimation an = (ShellAnimation) animation;
            if (null != an && null != an.target) {
                // True once the shell's right edge is at least KShellSpace inside the range. For
                // example, with range 1080, width 300 and space 30, this requires x below 750.
                if (mShellBuilder.getRange() - an.target.getWidth() > (currentFrame.x + KShellSpace)) {
                    // This shell has already released a follower onto its lane, so nothing more is
                    // started from its frames.
                    if (an.mWholeDraw) {
                        return;
                    }
                    if (null == mShellCache) {
                        GunPowder ammo = mShells.poll();
                        if (null != ammo) {
                            Shell shell = mShellBuilder.gunPowderToShell(ammo);
                            mShellCache = createShellAnimation(shell, KInValid);
                        }
                    }
                    if (null == mShellCache) {
                        return;
                    }
                    // First choice: any unlocked lane, tried in mShellOrder order. The shell's y
                    // is set from the lane index before start locks it.
                    for (int i = 0; i < mLockers.length; i++) {
                        int n = 0;
                        if (mShellOrder == SHELL_ORDER_ASC) {
                            n = i;
                        } else {
                            n = mLockers.length - i - 1;
                        }
                        if (!mLockers[n].get()) {
                            mShellCache
                                    .y((mShellCache.target.getHeight() + mShellGap)
                                            * n + kTopMargin).setListener(
                                    mAnimationListenerImpl[n]).start();
                            mShellCache = null;
                            return;
                        }
                    }

                    // Second choice: follow this shell on its own lane if it exits before the
                    // follower could close the gap. For example, with 30 of 100 frames left of
                    // 4000 ms, 1200 ms remain; a follower 420 px wide over range 1080 at 4000 ms
                    // needs 4000*1050/1500 = 2800 ms to travel range-KShellSpace. Since 1200 is
                    // less than 2800, it starts.
                    if ((1.0f * an.duration * (an.frameCount - an.frameIndex) / an.frameCount) < (1.0f
                            * mShellCache.duration * (mShellBuilder.getRange() - KShellSpace)
                            / (mShellBuilder.getRange() + mShellCache.target.getWidth()))) {
                        // The current y is rounded to the nearest pixel before it is turned back
                        // into a lane index, so that lane's listener handles the follower.
                        int line = shellLineIndex((int) (currentFrame.y + 0.5),
                                an.target.getHeight());
                        mShellCache.y(currentFrame.y).setListener(
                                mAnimationListenerImpl[line]).start();
                        mShellCache = null;
                        an.mWholeDraw = true;
                    }
                }
            }
        }
    }

    /**
     * Creates one unlocked lock and one listener per lane. The screen width becomes the distance
     * shells travel.
     */
    private void init(Context context) {
        setZOrderOnTop(true);
        setUpdateModel(1);
        for (int i = 0; i < kShellLineCount; i++) {
            mLockers[i] = new AtomicBoolean(false);
            mAnimationListenerImpl[i] = new AnimationListenerImpl();
        }
        mShells = new ShellQueue();
        mShellBuilder = new ShellBuilder(
                getResources().getDisplayMetrics().widthPixels);

        initBarrage();
    }

    /**
     * After rotation, the range follows the new screen width, so later shells enter from the new
     * right edge.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mShellBuilder) {
            mShellBuilder
                    .setRange(getResources().getDisplayMetrics().widthPixels);
        }
    }

    /**
     * Sets the params unchanged, skipping the height calculation in setLayoutParams.
     */
    public void setBarrageViewLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        super.setLayoutParams(params);
    }

    /**
     * Forces the height to fit every lane. For example, a 60 px sample shell with gap 6, 8 lanes
     * and margin 12 gives 66*8+12 = 540.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        if (null != mShellBuilder) {
            GunPowder gunPowder;
            // The sample entry uses the constructor that matches avatar or gift mode, so the
            // measured bitmap has the same layout as real shells.
            if (mAvatarMode) {
                gunPowder = new GunPowder(GunPowder.EXPLOSIVE_LOW, "A", 4000,
                        mPowerTextSize, Color.WHITE, mAvatarMode, null);
            } else if (mGiftMode) {
                gunPowder = new GunPowder(GunPowder.EXPLOSIVE_LOW, "A", 4000,
                        mPowerTextSize, Color.WHITE, mGiftMode, null, null);
            } else {
                gunPowder = new GunPowder(GunPowder.EXPLOSIVE_LOW, "A", 4000,
                        mPowerTextSize, Color.WHITE, (Vector<Bitmap>) null);
            }
            Shell shell = mShellBuilder.gunPowderToShell(gunPowder);
            if (null != shell && null != shell.mBitmap) {
                params.height = (shell.mBitmap.getHeight() + mShellGap)
                        * kShellLineCount + kTopMargin;
            } else {
                // Falls back to a fixed 45 px lane height when the sample yields no bitmap.
                params.height = (45 + mShellGap) * kShellLineCount + kTopMargin;
            }
        }
        super.setLayoutParams(params);
    }

    /**
     * Inverse of y = (shellHeight+gap)*n + topMargin using integer division. For example, with
     * height 60, gap 6 and margin 12, y 144 gives 132/66 = 2.
     */
    private int shellLineIndex(int yPos, int shellHeight) {
        return (yPos - kTopMargin) / (shellHeight + mShellGap);
    }

    /**
     * Polls at most one entry per unlocked lane. An empty queue leaves the lane free, and an entry
     * whose shell has no bitmap is dropped.
     */
    private void fireReal() {
        for (int i = 0; i < mLockers.length; i++) {
            int n = 0;
            if (mShellOrder == SHELL_ORDER_ASC) {
                n = i;
            } else {
                n = mLockers.length - i - 1;
            }
            if (!mLockers[n].get()) {
                GunPowder ammo = mShells.poll();
                if (null != ammo) {
                    final Shell shell = mShellBuilder.gunPowderToShell(ammo);
                    if (null != shell.mBitmap) {
                        int position = (shell.mBitmap.getHeight() + mShellGap)
                                * n + kTopMargin;
                        ShellAnimation an = createShellAnimation(shell,
                                position);
                        if (null != an) {
                            an.setListener(mAnimationListenerImpl[n]).start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an animation that moves from x = range to x = -width, so the shell fully enters and
     * fully leaves within the shell's duration. It returns null when there is no bitmap.
     */
    private ShellAnimation createShellAnimation(Shell shell, float y) {
        if (shell.mBitmap == null)
            return null;
        ShellAnimation an = (ShellAnimation) createAnimation(shell.mBitmap);
        if (an == null)
            return null;
        an.mIsSelf = shell.mIsMySelf;
        an.x(mShellBuilder.getRange(), -shell.mBitmap.getWidth()).duration(
                shell.mDuration);
        // Called with KInValid, y keeps its default until the caller assigns a lane.
        if (KInValid != y) {
            an.y(y);
        }
        return an;
    }

    /**
     * Only flags lanes as free; callers end the animations themselves first.
     */
    private void resetLockers() {
        for (AtomicBoolean lock : mLockers) {
            lock.set(false);
        }
    }

    /**
     * Firing starts automatically only in landscape. In other orientations, fire or
     * onBarrageSwitch must be called.
     */
    private void initBarrage() {
        final int orientation = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            fire();
        }
    }

    /**
     * Each onPubText variant follows the same pattern: queue the entry, then, if firing is on,
     * restart all lanes when the base view reports its thread stopped, and fill free lanes.
     */
    public void onPubText(String pubText, int time) {
        mShells.offer(new GunPowder(GunPowder.EXPLOSIVE_NORMAL, pubText, time));
        if (mOnOff.get()) {
            // Ending animations and freeing locks here lets fireReal reuse lanes that stayed
            // locked when the thread stopped.
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String pubText, int time, int backgroundColor,
                          Bitmap avatar) {
        mShells.offer(new GunPowder(GunPowder.EXPLOSIVE_NORMAL, pubText, time,
                mPowerTextSize, backgroundColor, avatar));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String pubText, int time, int backgroundColor,
                          Bitmap avatar, int type, boolean isMySelf) {
        if (null == pubText) {
            return;
        }
        // A non-positive time falls back to 4000 ms.
        if (time <= 0) {
            time = 4000;
        }
        String text = "";
        // Text with emoticons is shortened by the filter. Other text is cut to the resource limit
        // plus "...": with a limit of 20, a 25-character string keeps 20 characters.
        if (EmoticonFilter.isContainSmile(pubText, YYMobileApp.gContext)) {
            text = EmoticonFilter.replaceEmoticonWithLimited2(pubText,
                    KMaxTextLength, 1);
        } else {
            text = pubText.length() <= getResources().getInteger(
                    R.integer.shenqu_maxtextlength) ? pubText : pubText
                    .substring(
                            0,
                            getResources().getInteger(
                                    R.integer.shenqu_maxtextlength))
                    + "...";
        }
        GunPowder ammo = new GunPowder(GunPowder.EXPLOSIVE_NORMAL, text, time,
                mPowerTextSize, backgroundColor, avatar);
        // Set after construction, so this text size replaces mPowerTextSize for this entry.
        ammo.mTextSize = 10;
        ammo.mType = type;
        // The user's own entry gets the high level, the self flag and a fixed color.
        if (isMySelf) {
            ammo.mExplosive = GunPowder.EXPLOSIVE_HIGH;
            ammo.mIsMyself = isMySelf;
            ammo.mColor = 0xFFFF8900;
        }
        mShells.offer(ammo);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String pubText, int time, int backgroundColor, Bitmap avatar, int type) {
        GunPowder ammo = new GunPowder(GunPowder.EXPLOSIVE_NORMAL, pubText, time,
                mPowerTextSize, backgroundColor, avatar);
        ammo.mType = type;
        mShells.offer(ammo);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String pubText, int time, int backgroundColor,
                          Bitmap avatar, Bitmap giftIcon) {
        mShells.offer(new GunPowder(GunPowder.EXPLOSIVE_NORMAL, pubText, time,
                mPowerTextSize, backgroundColor, avatar, giftIcon));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String pubText, int time, int color,
                          Vector<Bitmap> iconList) {
        mShells.offer(new GunPowder(GunPowder.EXPLOSIVE_HIGH, pubText, time,
                mPowerTextSize, color, iconList));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onTextCommentToSend(String content, int time,
                                    boolean isTrueLove, boolean isGod, String count) {
        if (null == content) {
            return;
        }
        // The incoming time is divided by 10 and scaled to whole seconds in ms: 45 becomes 4000,
        // and anything under 10 becomes 0 and then falls back to 4000.
        time = (time / 10) * 1000;
        if (time <= 0) {
            time = 4000;
        }
        String text = "";
        if (EmoticonFilter.isContainSmile(content, YYMobileApp.gContext)) {
            text = EmoticonFilter.replaceEmoticonWithLimited2(content,
                    KMaxTextLength, 2);
        } else {
            text = content.length() <= getResources().getInteger(
                    R.integer.shenqu_maxtextlength) ? content : content
                    .substring(
                            0,
                            getResources().getInteger(
                                    R.integer.shenqu_maxtextlength))
                    + "...";
        }
        GunPowder ammo = new GunPowder(GunPowder.EXPLOSIVE_NORMAL, text, time);
        if (isGod) {
            ammo.mColor = 0xFFFFFF00;
        }
        // Applied after the isGod color, so this color wins when both flags are set.
        if (isTrueLove) {
            ammo.mColor = 0xFFFF8900;
        }
        if (count != null && count.length() > 0)
            ammo.setCount(count);
        mShells.offer(ammo);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * Queues the user's own pending text at the high level with the self flag. Unlike the other
     * text paths, a non-positive time is kept as given.
     */
    public void onTextAboutToSend(String content, int time,
                                  boolean isTrueLoveUser) {
        if (null == content) {
            return;
        }
        String text = "";
        if (EmoticonFilter.isContainSmile(content, getContext())) {
            text = EmoticonFilter.replaceEmoticonWithLimited2(content,
                    KMaxTextLength, 2);
        } else {
            text = content.length() <= getResources().getInteger(
                    R.integer.shenqu_maxtextlength) ? content : content
                    .substring(
                            0,
                            getResources().getInteger(
                                    R.integer.shenqu_maxtextlength))
                    + "...";
        }
        GunPowder ammo = new GunPowder(GunPowder.EXPLOSIVE_HIGH, text, time);
        ammo.mColor = 0xFFFF0000;
        ammo.mIsMyself = true;
        if (isTrueLoveUser)
            ammo.mColor = 0xFFFF8900;
        mShells.offer(ammo);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * The Boolean is unboxed, so a null argument throws NullPointerException.
     */
    public void onBarrageSwitch(Boolean on) {
        if (on) {
            fire();
        } else {
            ceaseFire();
        }
    }

    /**
     * Animation for one shell. Starting it locks the lane derived from its y.
     */
    public class ShellAnimation extends IconAnimationView.IconAnimation {

        /**
         * Set once this shell has released a follower onto its lane in frameDrew.
         */
        private boolean mWholeDraw = false;

        private Boolean mIsSelf = false;

        private String mPower = "";

        /**
         * Gives the lane's listener a reference to this animation so that onAnimationEnd can find
         * the lane and refill it.
         */
        public IconAnimationView.IconAnimation setListener(
                IconAnimationView.OnAnimationListener listener) {
            IconAnimationView.IconAnimation an = super.setListener(listener);
            if (listener instanceof AnimationListenerImpl) {
                AnimationListenerImpl impl = (AnimationListenerImpl) listener;
                impl.setTarget(an);
            }
            return an;
        }

        /**
         * y must already be set, since the lane to lock is derived from it; the cast rounds the y
         * to the nearest pixel.
         */
        @Override
        public void start() {
            super.start();
            int line = BarrageView.this.shellLineIndex((int) (getY()[0] + 0.5),
                    target.getHeight());
            mLockers[line].set(true);
        }

        private ShellAnimation(Bitmap target) {
            super(target);
        }

    }

    /**
     * One listener per lane. It refills its lane from the queue when the lane's shell ends.
     */
    public class AnimationListenerImpl implements
            IconAnimationView.OnAnimationListener {

        private WeakReference<IconAnimationView.IconAnimation> mTarget = null;

        /**
         * Detaches the listener from the animation it tracked before, so an older shell ending
         * cannot refill this lane a second time. Only a weak reference to the new one is held.
         */
        public void setTarget(IconAnimationView.IconAnimation target) {

            if (mTarget != null) {
                IconAnimationView.IconAnimation iconAnimation = mTarget.get();
                if (iconAnimation != null) {
                    iconAnimation.setListener(null);
                }

            }

            mTarget = new WeakReference<IconAnimationView.IconAnimation>(target);
        }

        @Override
        public void onAnimationEnd(
                IconAnimationView.IconAnimation animation) {
            IconAnimationView.IconAnimation tg = mTarget.get();
            // The lane comes from the ended animation's y, read before its bitmap is recycled, and
            // the next shell reuses the same y so it stays in that lane.
            int line = null == tg ? -1 : BarrageView.this.shellLineIndex((int) (tg.getY()[0] + 0.5),
                    tg.target.getHeight());
            // Frees the ended shell's bitmap unless it is already recycled.
            if (null != animation && null != animation.target
                    && !animation.target.isRecycled()) {
                animation.target.recycle();
            }
            if (null == tg) {
                return;
            }

            // A queued bullet that gives no bitmap is skipped; the lane is unlocked only when no
            // shell follows, otherwise it stays locked for the new shell.
            ShellAnimation an = null;
            GunPowder ammo;
            while (null == an && null != (ammo = mShells.poll())) {
                an = createShellAnimation(mShellBuilder.gunPowderToShell(ammo), tg.getY()[0]);
            }
            if (null != an) {
                an.setListener(mAnimationListenerImpl[line]).start();
            } else {
                mLockers[line].set(false);
            }
        }

    }

}
