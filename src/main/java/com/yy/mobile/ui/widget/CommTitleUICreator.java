/*
 * Builds the clickable right-hand title button from a RightBtnInfo and animates its numeric label
 * when the number rises. createTaskRightView creates the wrapper and text view, adds a 16dp left
 * icon through initIcon, and keeps the last shown number in the container's tag between calls.
 * When a previous number exists and the style is not the default task style, startCustomAnimation
 * counts the label up during a pulsing scale animation, switching the parent's background from
 * highlight to gray.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.live.gson.RightBtnInfo;

public class CommTitleUICreator {
    /**
     * 启动特效
     *
     * @param currentNum :原始的数字
     * @param resultNum  :结果的数字
     */
    public  static  void startCustomAnimation(final TextView v, final int currentNum, final int resultNum) {
        // Equal numbers leave the label as it is, and a drop is shown at once with no animation,
        // so only increases are animated.
        if (currentNum == resultNum) {
            return;
        } else {
            if (currentNum > resultNum) {
                v.setText(String.valueOf(resultNum));
                return;
            }
        }
        int repeatCount = 0;
        int addNum = 0;
        final int mod;
        int diffValue = resultNum - currentNum;
        if (diffValue > 0) {
            // Each forward or reverse run of the scale counts as one pass. repeatCount is the
            // total number of passes, and the value changes on the first pass and on every second
            // pass after it. A difference of 1 uses two passes and one step of 1; a difference of
            // 2 uses four passes and two steps of 1.
            if (diffValue == 1) {
                repeatCount = 2;
                addNum = 1;
                mod = 0;
            } else if (diffValue == 2) {
                repeatCount = 4;
                addNum = 1;
                mod = 0;
            } else {
                // Larger gaps use six passes and three steps of diff/3, with the remainder added
                // in the first step. For a difference of 10, addNum is 3 and mod is 1, so the
                // steps are 4, then 3, then 3.
                addNum = diffValue / 3;
                mod = diffValue % 3;
                repeatCount = 6;
            }
        } else {
            mod = 0;
        }
        final int stepNum = addNum;

        // One pass scales the text from 1x to 1.2x around its center in 100 ms.
        Animation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setDuration(100);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            // The counter starts at the old value and must end exactly at resultNum. The step and
            // pass counts above are chosen for that.
            int mCurrentNum = currentNum;
            int mCurrentTimes = 0;
            @Override
            public void onAnimationStart(Animation animation) {
                ViewParent parent = v.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup)parent).setBackgroundResource(R.drawable.bg_corner_highlight);
                }
                // The first pass adds one step plus the remainder and counts as pass 1.
                mCurrentNum += stepNum + mod;
                v.setText(String.valueOf(mCurrentNum));
                mCurrentTimes++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                ViewParent parent = v.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup)parent).setBackgroundResource(R.drawable.bg_corner_gray);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                mCurrentTimes++;
                // Odd pass numbers 3 and 5 are growing runs and add a step; even passes are the
                // shrinking return runs and leave the value alone.
                if (mCurrentTimes % 2 == 1) {
                    mCurrentNum += stepNum;
                    v.setText(String.valueOf(mCurrentNum));
                }
            }
        });
        // setRepeatCount counts the repeats after the first run, hence the minus one; REVERSE
        // makes every second pass shrink back to normal size.
        scaleAnimation.setRepeatCount(repeatCount - 1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        AnimationSet animatorSet = new AnimationSet(true);
        animatorSet.addAnimation(scaleAnimation);
        v.startAnimation(animatorSet);
    }
    /**
     * Sets a 16dp square image from imgUrl as the text view's left compound drawable; a null
     * context or view, or an empty URL, does nothing.
     */
    public static void initIcon(final Context context, final String imgUrl, final TextView textView) {
        if (context == null || null == textView)
            return;

        if (!StringUtils.isNullOrEmpty(imgUrl)) {
            final ImageConfig imageConfig = ImageConfig.defaultImageConfig();
            // A cached bitmap is applied right away; otherwise it is fetched asynchronously and
            // applied when it is ready.
            BitmapDrawable drawable = ImageLoader.getBitmapFromCache(imgUrl, imageConfig);
            int drawableWidth = DensityUtil.dip2px(context, 16);
            if (null != drawable) {
                Bitmap bitmap = YYImageUtils.resize(drawable.getBitmap(), drawableWidth, drawableWidth);
                if (null != bitmap) {
                    BitmapDrawable bigDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    // setCompoundDrawables uses the drawable's existing bounds, so the 16dp square
                    // must be set first.
                    bigDrawable.setBounds(0, 0, drawableWidth, drawableWidth);
                    textView.setCompoundDrawables(bigDrawable, null, null, null);
                }
            } else {
                ImageLoader.loadBitmap(BasicConfig.getInstance().getAppContext(), imgUrl, new ImageLoader.BitmapLoadListener() {
                    @Override
                    public void onLoadFailed(Exception e) {
                        MLog.error("webview rightitem","load img error");
                    }
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        if (bitmap != null) {
                            // The full-size bitmap goes into the cache, and each later cache hit
                            // is resized again before use.
                            ImageLoader.addBitmapToCache(imgUrl, new BitmapDrawable(context.getResources(), bitmap), imageConfig);
                            int drawableWidth = DensityUtil.dip2px(context, 16);
                            Bitmap resized = YYImageUtils.resize(bitmap, drawableWidth, drawableWidth);
                            if (null != resized) {
                                BitmapDrawable bigDrawable = new BitmapDrawable(context.getResources(), resized);
                                bigDrawable.setBounds(0, 0, drawableWidth, drawableWidth);
                                textView.setCompoundDrawables(bigDrawable, null, null, null);
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Appends one new button to containView on each call; a null context, info or container
     * returns before anything is built.
     */
    public static void createTaskRightView(final Context context, RightBtnInfo info, final ViewGroup containView, View.OnClickListener listener) {
        if (context == null || info == null || null == containView)
            return;

        RelativeLayout wrapLayout = new RelativeLayout(context);
        wrapLayout.setOnClickListener(listener);

       if (info.hidden) {
           wrapLayout.setVisibility(View.GONE);
       } else {
           wrapLayout.setVisibility(View.VISIBLE);
       }

        final TextView textView = new TextView(context);
        textView.setTextSize(15.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setText(String.valueOf(info.title));
        // A disabled wrapper gets the lighter text color and stops taking clicks.
        if (info.enable) {
            textView.setTextColor(Color.parseColor("#333333"));
            wrapLayout.setEnabled(true);
        }else {
            textView.setTextColor(Color.parseColor("#cccccc"));
            wrapLayout.setEnabled(false);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int margin = DimenConverter.dip2px(context, 8);

        initIcon(context,info.img, textView);
        textView.setPadding(margin, 0, margin, 0);
        wrapLayout.addView(textView, layoutParams);
        wrapLayout.setBackgroundResource(R.drawable.bg_corner_gray);
        wrapLayout.setGravity(Gravity.CENTER);

        containView.addView(wrapLayout);
        // the container's tag holds the previously shown number
        Object diamondNum = containView.getTag();

        int currentNum = 0;
        int resultNum = 0;
        // If the title is not an integer, both numbers stay 0 and the animation returns at once,
        // leaving the title text shown. If only the old tag fails to parse, the count runs up from
        // 0.
        try {
            resultNum = Integer.valueOf(info.title);
            if (diamondNum != null) {
                currentNum = Integer.valueOf(diamondNum.toString());
            }
        }catch (Throwable t) {
            MLog.error("CommTitleUICreator", t.getMessage());
        }

        // The new title is stored before animating so the next call compares against it.
        containView.setTag(info.title);

        // On the first call (no tag yet), or with the default task style, the title is shown
        // directly.
        if (diamondNum == null || info.style.equalsIgnoreCase(RightBtnInfo.STYLE_TASK_DEFAULT)) {
            textView.setText(info.title);

        } else {
            startCustomAnimation(textView,currentNum,resultNum);
        }
    }
}
