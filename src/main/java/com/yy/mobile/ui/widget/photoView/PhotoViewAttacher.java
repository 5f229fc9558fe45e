/*
 * Keeps three matrices: a base matrix that fits the picture to the view, a supplementary matrix
 * holding the user's zoom and pan, and their product, which the view draws. Every gesture edits
 * only the supplementary matrix and then calls apply(), which corrects the pan and hands the
 * product to the view. update() rebuilds the base matrix and clears the zoom. Touches go to the
 * scale detector first, and to the gesture detector only when no pinch is in progress.
 */
package com.yy.mobile.ui.widget.photoView;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan of an ImageView's picture: pinch to zoom between the minimum (1) and the maximum
 * scale, double tap to step through medium, maximum and back to 1, drag to move a zoomed picture,
 * single tap on the picture to call the tap listener. Scales are relative to the picture's fitted
 * size (the scale type: FIT_CENTER by default, or CENTER).
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap's place on the picture, from 0 to 1.
         */
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Scale 1 is the fitted picture; a pinch stops at it.
     */
    private static final float MIN_SCALE = 1.0f;

    private final ImageView mView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Holds only scale and translation. getScale reads its scale as the hypotenuse of scale-x and
     * skew-y.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch array reused by getScale so it allocates nothing.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private float mMediumScale = 1.75f;
    private float mMaximumScale = 3.0f;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private OnPhotoTapListener mTapListener;

    public PhotoViewAttacher(ImageView view) {
        mView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new scale. For example, at scale 2.5 with factor 1.5 the target is
                // capped at 3, so postScale uses 3 / 2.5 = 1.2.
                float target = Math.max(MIN_SCALE, Math.min(mMaximumScale, scale * detector.getScaleFactor()));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector needs true on down to report the later scroll and tap events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances run opposite to the finger's movement, hence the minus. apply()
                // then pulls the picture back if it left an edge.
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below medium goes to medium, below maximum goes to maximum, and anything else
                // goes back to 1. With the defaults, 1 goes to 1.75, 1.75 to 3 and 3 to 1.
                setScale(scale < mMediumScale ? mMediumScale : scale < mMaximumScale ? mMaximumScale : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Measured against the drawn rectangle: a tap at x 250 on a 500 px wide rect
                    // starting at 100 gives (250 - 100) / 500 = 0.3.
                    mTapListener.onPhotoTap(mView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Holding back the gesture detector during a pinch stops the two fingers from also panning
        // or tapping.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Consumes every touch, so the view's own touch and click handling does not run.
        return true;
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // Gives the scale even if the matrix were rotated; without rotation it equals the x scale.
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focusX, float focusY) {
        // The factor is taken from the current scale; for example, going from 3 to 1 uses 1/3.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    public float getMediumScale() {
        return mMediumScale;
    }

    public void setMediumScale(float scale) {
        mMediumScale = scale;
    }

    public float getMaximumScale() {
        return mMaximumScale;
    }

    public void setMaximumScale(float scale) {
        mMaximumScale = scale;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        update();
    }

    /**
     * Fits the picture to the view again, at scale 1; called when the picture or the size changes.
     */
    public void update() {
        Drawable d = mView.getDrawable();
        float viewW = mView.getWidth();
        float viewH = mView.getHeight();
        mBaseMatrix.reset();
        // Clearing the supplementary matrix drops the user's zoom and pan, so getScale returns 1
        // again.
        mSuppMatrix.reset();
        // Without a drawable of known size or a laid-out view, the base matrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewW > 0 && viewH > 0) {
            float w = d.getIntrinsicWidth();
            float h = d.getIntrinsicHeight();
            // CENTER keeps the picture's own size, and any other type fits it inside the view. For
            // example, a 1000x500 picture in a 500x800 view scales by min(0.5, 1.6) = 0.5 and
            // moves down (800 - 250) / 2 = 275.
            float scale = mScaleType == ImageView.ScaleType.CENTER ? 1f : Math.min(viewW / w, viewH / h);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((viewW - w * scale) / 2, (viewH - h * scale) / 2);
        }
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = mView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the draw matrix, giving where the picture sits in the
        // view.
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture on screen: centred along a side where it is smaller than the view, and with
     * no gap at the edges where it is larger; then shows it.
     */
    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            // Correcting the supplementary matrix, not only the drawn one, makes later gestures
            // start from the corrected position; the draw matrix is then rebuilt from it.
            mSuppMatrix.postTranslate(offset(rect.left, rect.right, mView.getWidth()), offset(rect.top, rect.bottom, mView.getHeight()));
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        mView.setImageMatrix(mDrawMatrix);
    }

    /**
     * A 300 px picture at left 50 in a 500 px view gets (500 - 300) / 2 - 50 = 50 and so is
     * centred. An 800 px picture at left 20 gets -20, which closes the left gap. One spanning -400
     * to 400 gets 500 - 400 = 100, which closes the right gap.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
