package com.yy.mobile.ui.shenqu.tanmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A transparent surface on which bitmaps move in straight lines. Its drawing thread starts with an
 * animation: each frame (16 ms) it moves every animation one frame on, draws it once the surface
 * exists, calls frameDrew, and ends the animations past their last frame, telling their listeners.
 */
public abstract class IconAnimationView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * The thread sleeps this long after each pass, so a real frame lasts 16 ms plus the drawing
     * time.
     */
    private static final long FRAME_MS = 16;

    /**
     * start() adds from other threads while the drawing thread loops. The loop walks a snapshot,
     * so removing during it is allowed.
     */
    private final List<IconAnimation> mAnimations = new CopyOnWriteArrayList<>();
    private volatile Thread mThread;
    private volatile boolean mSurfaceReady;
    private volatile int mUpdateModel;

    public IconAnimationView(Context context) {
        super(context);
        init();
    }

    public IconAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getHolder().addCallback(this);
        // Translucent, so the views under this surface show through the cleared pixels.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    public abstract IconAnimation createAnimation(Bitmap target);

    /**
     * Called on the drawing thread after each frame of each animation, with where it was drawn.
     */
    protected void frameDrew(IconAnimation animation, IconFrameHolds currentFrame) {
    }

    /**
     * 1: the drawing thread stops as soon as no animation runs; otherwise it keeps drawing (empty
     * frames) while the surface exists.
     */
    public void setUpdateModel(int updateModel) {
        mUpdateModel = updateModel;
    }

    public boolean isThreadStopped() {
        Thread thread = mThread;
        return thread == null || !thread.isAlive();
    }

    /**
     * Stops every running animation at once; their listeners are not told.
     */
    public void endAllAnimation() {
        mAnimations.clear();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }

    /**
     * Runs under the same lock as drawFrame's stop check. An animation added as the thread stops
     * is either seen by that check or gets a new thread here.
     */
    private synchronized void startThread() {
        if (isThreadStopped()) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (drawFrame()) {
                            Thread.sleep(FRAME_MS);
                        }
                    } catch (InterruptedException e) {
                        // Interruption ends the thread.
                        mThread = null;
                    }
                }
            }, "IconAnimationView");
            mThread.start();
        }
    }

    /**
     * One pass over the running animations; false ends the thread.
     */
    private boolean drawFrame() {
        synchronized (this) {
            // When the model is not 1, the thread keeps running without animations until the
            // surface is gone.
            if (mAnimations.isEmpty() && (mUpdateModel == 1 || !mSurfaceReady)) {
                mThread = null;
                return false;
            }
        }
        // Without a surface, the animations still advance, frameDrew still runs and listeners are
        // still told, but nothing is drawn.
        Canvas canvas = mSurfaceReady ? getHolder().lockCanvas() : null;
        if (canvas != null) {
            // Clears the last frame to transparent.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        for (IconAnimation animation : mAnimations) {
            // Clamped, so progress never passes 1.
            animation.frameIndex = Math.min(animation.frameCount, animation.frameIndex + 1);
            // With 1000 ms, frameCount is 62. At frame 31, progress is 0.5, so moving x from 0 to
            // 100 gives 50.
            float progress = (float) animation.frameIndex / animation.frameCount;
            IconFrameHolds frame = new IconFrameHolds();
            frame.x = animation.mX[0] + (animation.mX[1] - animation.mX[0]) * progress;
            frame.y = animation.mY[0] + (animation.mY[1] - animation.mY[0]) * progress;
            // A recycled bitmap is skipped, but its animation still runs to its end.
            if (canvas != null && !animation.target.isRecycled()) {
                canvas.drawBitmap(animation.target, frame.x, frame.y, null);
            }
            frameDrew(animation, frame);
            // remove returns false if endAllAnimation has already cleared it, so the listener is
            // told at most once and not after a clear.
            if (animation.frameIndex >= animation.frameCount && mAnimations.remove(animation)
                    && animation.mListener != null) {
                animation.mListener.onAnimationEnd(animation);
            }
        }
        if (canvas != null) {
            getHolder().unlockCanvasAndPost(canvas);
        }
        return true;
    }

    public interface OnAnimationListener {
        void onAnimationEnd(IconAnimation animation);
    }

    /**
     * Where an animation's bitmap is in the current frame.
     */
    public static class IconFrameHolds {
        public float x;
        public float y;
    }

    /**
     * One bitmap moving from (x from, y) to (x to, y) over its duration in ms.
     */
    public class IconAnimation {
        public final Bitmap target;
        /**
         * Default length in ms.
         */
        public int duration = 1000;
        public int frameCount;
        public int frameIndex;
        private final float[] mX = new float[2];
        private final float[] mY = new float[2];
        private OnAnimationListener mListener;

        public IconAnimation(Bitmap target) {
            this.target = target;
        }

        public IconAnimation x(float from, float to) {
            mX[0] = from;
            mX[1] = to;
            return this;
        }

        public IconAnimation y(float y) {
            mY[0] = y;
            mY[1] = y;
            return this;
        }

        /**
         * The start and end y.
         */
        public float[] getY() {
            // This is the array the animation uses, so writes to it change the path.
            return mY;
        }

        public IconAnimation duration(int duration) {
            this.duration = duration;
            return this;
        }

        public IconAnimation setListener(OnAnimationListener listener) {
            mListener = listener;
            return this;
        }

        public void start() {
            // Integer division: 1000 ms gives 62 frames, and anything under 32 ms gives 1 frame.
            frameCount = (int) Math.max(1, duration / FRAME_MS);
            frameIndex = 0;
            mAnimations.add(this);
            startThread();
        }
    }
}
