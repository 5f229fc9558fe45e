/*
 * Couples an ImageView with a PhotoViewAttacher. The attacher sets the matrix scale type and the
 * touch listener, and the view forwards the scale getters, the setters and the tap listener to it.
 * Whenever the picture or the view's frame changes, the attacher refits the picture, which also
 * drops any zoom.
 */
package com.yy.mobile.ui.widget.photoView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed and moved (see PhotoViewAttacher).
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ImageView constructor can call setScaleType and setImageDrawable before this line,
        // which is why the overrides below check mAttacher for null.
        mAttacher = new PhotoViewAttacher(this);
    }

    public float getScale() {
        return mAttacher.getScale();
    }

    public float getMediumScale() {
        return mAttacher.getMediumScale();
    }

    public void setMediumScale(float scale) {
        mAttacher.setMediumScale(scale);
    }

    public float getMaximumScale() {
        return mAttacher.getMaximumScale();
    }

    public void setMaximumScale(float scale) {
        mAttacher.setMaximumScale(scale);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    /**
     * The view always draws through its matrix; other scale types set how the picture is fitted.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX goes to the view, so the attacher's own setScaleType(MATRIX) call takes effect;
        // other types only change how the attacher fits the picture.
        if (mAttacher == null || scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            mAttacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Only a real change of size or position refits the picture, so a layout pass that keeps
        // the frame keeps the zoom.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && mAttacher != null) {
            mAttacher.update();
        }
        return changed;
    }
}
