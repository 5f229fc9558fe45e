/*
 * Inflates its own layout into itself in the constructor and from then on only forwards calls to
 * four child views found there. The setters assume the layout has those ids.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;

/**
 * A title bar: a left button, the title in the middle, a right button or view, and a bottom line.
 */
public class SimpleTitleBar extends RelativeLayout {

    private final ImageView mLeftBtn;
    private final TextView mTitle;
    private final ViewGroup mRightLayout;
    private final View mBottomLine;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor has already applied any background from the XML attributes, so
        // white is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.simple_title_bar, this);
        mLeftBtn = (ImageView) findViewById(R.id.simple_title_left);
        mTitle = (TextView) findViewById(R.id.simple_title_center);
        mRightLayout = (ViewGroup) findViewById(R.id.simple_title_right);
        mBottomLine = findViewById(R.id.simple_title_bottom_line);
    }

    public void setTitlte(String title) {
        mTitle.setText(title);
    }

    public void setLeftBtn(int drawableId, OnClickListener listener) {
        mLeftBtn.setImageResource(drawableId);
        mLeftBtn.setOnClickListener(listener);
        // Also makes the button visible, whatever visibility it had before.
        mLeftBtn.setVisibility(VISIBLE);
    }

    public void setRightBtn(int drawableId, OnClickListener listener) {
        // Each call makes a new centred ImageView. setRightView removes the previous one, so only
        // the latest button stays.
        ImageView button = new ImageView(getContext());
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageResource(drawableId);
        button.setOnClickListener(listener);
        setRightView(button);
    }

    /**
     * Replaces what the right side shows.
     */
    public void setRightView(View view) {
        // Clearing first keeps a single child on the right. The container is also shown if it had
        // been hidden.
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
        mRightLayout.setVisibility(VISIBLE);
    }

    public void setBottomLineVisibility(boolean visible) {
        mBottomLine.setVisibility(visible ? VISIBLE : GONE);
    }
}
