/*
 * Keeps one boolean, mChecked, that drives both drawing and notification. Every change goes
 * through the private setChecked, which ignores a call that changes nothing, redraws, and then
 * tells the listener.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a track (green when on, grey when off) with a white knob at its right or left
 * end. A tap toggles it; each change of state is told to the listener.
 */
public class SwitchButton extends View implements Checkable {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    public interface OnCheckedChangeListener {
        /**
         * isChangeByTouch is true only for a change made by performClick; setChecked and toggle
         * report false.
         */
        void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isChangeByTouch);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap reaches performClick; without this a touch would not toggle the
        // switch.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked, false);
    }

    @Override
    public boolean performClick() {
        setChecked(!mChecked, true);
        // The state flips before super.performClick, so any click listener already sees the new
        // state.
        return super.performClick();
    }

    private void setChecked(boolean checked, boolean byTouch) {
        // Setting the current value again neither redraws nor notifies, so a listener that sets
        // the same value does not loop.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked, byTouch);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // E.g. a 60x30 view: radius 15 makes half-circle track ends; the knob, radius 13, is
        // centred at x=45 when on or x=15 when off, with 2 px of track round it.
        float radius = h / 2;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(mChecked ? getWidth() - radius : radius, radius, radius - 2, mPaint);
    }
}
