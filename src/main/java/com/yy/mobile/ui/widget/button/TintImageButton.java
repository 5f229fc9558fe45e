/*
 * Lays a translucent black colour filter over the picture while the pressed state is on and
 * removes it when the state turns off.
 */
package com.yy.mobile.ui.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button whose picture darkens while it is pressed.
 */
public class TintImageButton extends ImageButton {

    /**
     * Alpha 0x66 is 102 of 255, about 40% black over the picture.
     */
    private static final int PRESSED_TINT = Color.argb(0x66, 0, 0, 0);

    public TintImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(PRESSED_TINT);
        } else {
            clearColorFilter();
        }
    }
}
