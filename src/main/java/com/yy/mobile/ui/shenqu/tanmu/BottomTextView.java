/*
 * Draws TextView text in one of two styles: as outlined text, a bold stroke in mOuterColor with a
 * fill in mInnerColor drawn over it, or as mDefaultColor text with a drop shadow. Colors come from
 * constructor arguments or from the BottomTextView styleable attributes. Every constructor forces
 * the text size to 18sp.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Field;

public class BottomTextView extends TextView {
	private static final String TAG = "BottomTextView";
	public int mInnerColor;
	public int mOuterColor;
    public int mDefaultColor;

	public boolean mIsDrawSide;
	/**
	 * This is the view's own paint, so the changes made in onDraw take effect in the following
	 * super.onDraw calls.
	 */
	TextPaint mTextPaint = getPaint();

	public BottomTextView(Context context, int outerColor, int innnerColor,
			boolean isdrawside,int defaultColor) {
		super(context);
		mTextPaint.setTextSize(sp2px(context, 18f));
		mInnerColor = innnerColor;
		mOuterColor = outerColor;
		mIsDrawSide = isdrawside;
        mDefaultColor = defaultColor;
	}

	public BottomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextPaint.setTextSize(sp2px(context, 18f));
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.BottomTextView);
		try {
			mInnerColor = a.getColor(R.styleable.BottomTextView_innnerColor,
					0xffffff);
			mOuterColor = a.getColor(R.styleable.BottomTextView_outerColor,
					0xffffff);
            mDefaultColor = a.getColor(R.styleable.BottomTextView_defaultColor,0xffffffff);
			mIsDrawSide = a.getBoolean(R.styleable.BottomTextView_isDrawSide,
					false);
		} finally {
			a.recycle();
		}
	}

	public BottomTextView(Context context, AttributeSet attrs, int defStyle,
			int outerColor, int innnerColor, boolean isdrawside,int defaultColor) {
		super(context, attrs, defStyle);
		mTextPaint.setTextSize(sp2px(context, 18f));
		mInnerColor = innnerColor;
		mOuterColor = outerColor;
		mIsDrawSide = isdrawside;
        mDefaultColor = defaultColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The outline pass draws once with a 2 px bold stroke, then switches to a plain fill and
		// falls through to the second super.onDraw below.
		if (mIsDrawSide) {
			// Clears any shadow left on the shared paint by a previous draw in the other style.
			mTextPaint.setShadowLayer(0, 0, 0, 0);
			setTextColorUseReflection(mOuterColor);
			mTextPaint.setStrokeWidth(2); // 描边宽度
			mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 描边种类
			mTextPaint.setFakeBoldText(true); // 外层text采用粗体
			super.onDraw(canvas);
			setTextColorUseReflection(mInnerColor);
			mTextPaint.setStrokeWidth(0); // 描边宽度
			mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 描边种类
			mTextPaint.setFakeBoldText(false);
		} else {
		    setTextColorUseReflection(mDefaultColor);
		    mTextPaint.setShadowLayer(2, 3, 3, 0x5A000000);
		}

		super.onDraw(canvas);
	}

	/**
	 * Writes TextView's private current-color field through reflection instead of calling
	 * setTextColor, which would invalidate the view from inside onDraw. If reflection fails, the
	 * error is logged and only the paint color is set.
	 */
	private void setTextColorUseReflection(int color) {
		Field textColorField;
		try {
			textColorField = TextView.class.getDeclaredField("mCurTextColor");
			textColorField.setAccessible(true);
			textColorField.set(this, color);
			textColorField.setAccessible(false);
		} catch (Throwable throwable) {
			MLog.error(TAG, throwable);
		}
		mTextPaint.setColor(color);
	}

	/**
	 * Converts sp to whole pixels, rounded. For example, 18sp at scaledDensity 2.75 gives
	 * 49.5+0.5, which becomes 50.
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
