/*
 * Holds one queued bullet comment, which ShellBuilder turns into a drawable shell. It carries the
 * text, duration in ms, text size, colors, a level, a type, and an optional avatar, gift icon or
 * icon list. Each constructor fills a different subset, and fields left out keep the defaults
 * declared here. BarrageView, in the same package, also sets fields directly after construction,
 * such as the color, type, level and self flag.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Vector;

public class GunPowder {

    /**
     * Level values. BarrageView uses LOW for its layout-measuring sample, NORMAL for most text,
     * and HIGH for the user's own text and icon-list entries.
     */
    protected static int EXPLOSIVE_LOW = 0;

    protected static int EXPLOSIVE_NORMAL = 1;

    protected static int EXPLOSIVE_HIGH = 2;

    protected static int TYPE_DEFAULT = 0;

    public static int TYPE_SHORT_VIDEO = 1;

    protected int mExplosive = EXPLOSIVE_NORMAL;

    protected String mPowder;

    protected float mTextSize = 18;

    protected Vector<Bitmap> mIconList;

    /**
     * Text color, used only by the icon-list constructor or when set directly; the other
     * constructors leave it unchanged.
     */
    protected int mColor = 0xFFFFFFFF;

    /**
     * Duration in ms over which the shell crosses the view.
     */
    protected int mDuration = 4000;

    protected String mCount = "";

    protected boolean mIsMyself = false;

    public boolean isTrueLove = false;

    protected boolean mAvatarMode;

    protected boolean mGiftMode;

    /**
     * Background color, set by the avatar and gift constructors; the others keep this default.
     */
    protected int mBackgroundColor = Color.BLACK;

    protected Bitmap mAvatar;

    protected int mType = TYPE_DEFAULT;

    protected Bitmap mGiftIcon;

    protected GunPowder(int explosive, String powder, int duration) {
        mExplosive = explosive;
        mPowder = powder;
        mDuration = duration;
    }

    /**
     * Avatar mode is on if the flag is set or an avatar bitmap is given.
     */
    protected GunPowder(int explosive, String powder, int duration,
                        int textSize, int backgroundColor, boolean avatarMode, Bitmap avatar) {
        mExplosive = explosive;
        mPowder = powder;
        mDuration = duration;
        mBackgroundColor = backgroundColor;
        mTextSize = textSize;
        mAvatarMode = avatarMode || avatar != null;
        mAvatar = avatar;
    }

    /**
     * Avatar mode follows only whether an avatar bitmap is present.
     */
    protected GunPowder(int explosive, String powder, int duration,
                        int textSize, int backgroundColor, Bitmap avatar) {
        mExplosive = explosive;
        mPowder = powder;
        mDuration = duration;
        mBackgroundColor = backgroundColor;
        mTextSize = textSize;
        mAvatarMode = avatar != null;
        mAvatar = avatar;
    }


    /**
     * Gift mode is on if the flag is set or a gift icon is given. Avatar mode is always off, even
     * when an avatar is passed.
     */
    protected GunPowder(int explosive, String powder, int duration,
                        int textSize, int backgroundColor, boolean giftMode, Bitmap avatar, Bitmap giftIcon) {
        mExplosive = explosive;
        mPowder = powder;
        mDuration = duration;
        mBackgroundColor = backgroundColor;
        mTextSize = textSize;
        mAvatarMode = false;
        mAvatar = avatar;
        mGiftMode = giftMode || giftIcon != null;
        mGiftIcon = giftIcon;
    }

    /**
     * Gift mode follows only whether a gift icon is present, and avatar mode is off.
     */
    protected GunPowder(int explosive, String powder, int duration,
            int textSize, int backgroundColor, Bitmap avatar, Bitmap giftIcon) {
        mExplosive = explosive;
        mPowder = powder;
        mDuration = duration;
        mBackgroundColor = backgroundColor;
        mTextSize = textSize;
        mAvatarMode = false;
        mAvatar = avatar;
        mGiftMode = giftIcon != null;
        mGiftIcon = giftIcon;
    }

    /**
     * The only constructor that sets mColor. It also takes a float text size and leaves the
     * background color and avatar fields at their defaults.
     */
    protected GunPowder(int explosive, String powder, int duration,
                        float textSize, int color, Vector<Bitmap> iconList) {
        mExplosive = explosive;
        mPowder = powder;
        mDuration = duration;
        mTextSize = textSize;
        mColor = color;
        mIconList = iconList;
    }

    public void setCount(String count) {
        this.mCount = count;
    }

    /**
     * Includes only the text and self flag.
     */
    @Override
    public String toString() {
        return "GunPowder{" +
                "mPowder'" + mPowder + '\'' +
                ", mIsMyself='" + mIsMyself + '\'' +
                '}';
    }
}
