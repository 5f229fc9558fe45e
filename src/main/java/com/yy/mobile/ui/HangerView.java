/*
 * Image view that hangs over the top-right corner of another view. setTargetView moves it into a
 * FrameLayout around the target. That is the target's own FrameLayout parent when it has one, or
 * else a new FrameLayout that takes the target's place and layout params. findFrom finds such a
 * view again among a FrameLayout's direct children.
 */
package com.yy.mobile.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import com.yy.mobile.image.RecycleImageView;

public class HangerView extends RecycleImageView {

    public HangerView(Context context) {
        this(context, null);
    }

    public HangerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HangerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In a constructor the layout params are normally still null, so this sets wrap-content
        // params with right and top gravity, which place the view in the corner once inside a
        // FrameLayout.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity
                    .RIGHT | Gravity.TOP);
            setLayoutParams(layoutParams);
        }
    }

    public void setTargetView(TabWidget target, int tabIndex) {
        // A null tab view only detaches this view, through the null check in setTargetView(View).
        View tabView = target.getChildTabViewAt(tabIndex);
        setTargetView(tabView);
    }

    public void setTargetView(@Nullable View target) {
        // Detaching first lets a second call move the view to a new target, and a null target just
        // removes it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        if (target == null) {
            return;
        }

        // Once a target has been wrapped, its parent is the new FrameLayout, so later calls for
        // that target take this branch and do not wrap it again.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = ((ViewGroup) target.getParent());
            // The wrapper takes the target's index and layout params, so the surrounding layout is
            // unchanged. For example, a target at index 2 of a LinearLayout leaves a FrameLayout
            // at index 2 that holds it.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout hangerContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            hangerContainer.setLayoutParams(parentLayoutParams);
            // The target fills the wrapper, and this view is added after it so it draws on top.
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT));

            parentContainer.addView(hangerContainer, groupIndex, parentLayoutParams);
            hangerContainer.addView(target);
            hangerContainer.addView(this);
        } else if (target.getParent() == null) {
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        }
    }

    public static HangerView findFrom(ViewGroup view) {
        // Only direct children of a FrameLayout are searched, and the first HangerView found is
        // returned; any other ViewGroup gives null.
        if (view instanceof FrameLayout) {
            FrameLayout f = (FrameLayout) view;
            int count = f.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = f.getChildAt(i);
                if (child instanceof HangerView) {
                    return (HangerView) child;
                }
            }
            return null;
        }
        return null;
    }
}
