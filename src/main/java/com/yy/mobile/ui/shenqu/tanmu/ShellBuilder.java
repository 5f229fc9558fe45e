package com.yy.mobile.ui.shenqu.tanmu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bullet (GunPowder) into the bitmap of a shell that crosses the barrage's range (its
 * width in px): avatar and icons, then the text with its count, then the gift icon; a bullet with
 * an avatar or a gift lies on its background colour, and the user's own is framed in its colour.
 */
public class ShellBuilder {

    /**
     * How a bullet's text stands out from the video: a soft shadow, or a dark outline.
     */
    public enum DanmuType {
        SHADOW, OUTLINE
    }

    public static class Shell {
        public Bitmap mBitmap;
        public boolean mIsMySelf;
        public int mDuration;
    }

    private int mRange;
    private int mShellHeight;
    private DanmuType mDanmuType = DanmuType.SHADOW;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShellBuilder(int range) {
        mRange = range;
    }

    public int getRange() {
        return mRange;
    }

    public void setRange(int range) {
        mRange = range;
    }

    public void setCurruntDanmuType(DanmuType danmuType) {
        mDanmuType = danmuType;
    }

    /**
     * The shell of the bullet; its bitmap is null when the bullet has no text.
     */
    public synchronized Shell gunPowderToShell(GunPowder powder) {
        Shell shell = new Shell();
        shell.mIsMySelf = powder.mIsMyself;
        shell.mDuration = powder.mDuration;
        String text = powder.mPowder == null ? "" : powder.mPowder;
        // The count follows the text, e.g. "hi" with count "3" gives "hi x3".
        if (powder.mCount != null && powder.mCount.length() > 0) {
            text += " x" + powder.mCount;
        }
        // No text, no bitmap: icons alone never make a shell.
        if (text.length() == 0) {
            return shell;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // mPaint is shared by every call (hence synchronized), and the last call may have left it
        // in stroke style with another colour, so it starts from reset.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(powder.mTextSize * metrics.scaledDensity);
        Paint.FontMetrics font = mPaint.getFontMetrics();
        // Icons are squares as tall as a line of text, so they line up with the letters.
        int iconSize = (int) Math.ceil(font.descent - font.ascent);
        int pad = (int) (4 * metrics.density);
        List<Bitmap> left = new ArrayList<>();
        if (powder.mAvatarMode && powder.mAvatar != null) {
            left.add(powder.mAvatar);
        }
        if (powder.mIconList != null) {
            left.addAll(powder.mIconList);
        }
        Bitmap gift = powder.mGiftMode ? powder.mGiftIcon : null;
        int textWidth = (int) Math.ceil(mPaint.measureText(text));
        // E.g. pad 8, iconSize 38, two left icons, text 100 px, no gift: 8 + 2 * 46 + 100 + 8 =
        // 208 px.
        int width = pad + left.size() * (iconSize + pad) + textWidth + (gift != null ? pad + iconSize : 0) + pad;
        // Every shell is as tall as the tallest built so far (the view measures its lanes with a
        // sample shell at its text size), since lanes are worked out from a shell's height.
        int height = mShellHeight = Math.max(mShellHeight, iconSize + 2 * pad);
        // Centres the icons vertically; with height 54 and iconSize 38 they start at 8.
        int top = (height - iconSize) / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(0, 0, width, height);
        if (powder.mAvatarMode || powder.mGiftMode) {
            mPaint.setColor(powder.mBackgroundColor);
            // A radius of half the height gives a pill with round ends.
            canvas.drawRoundRect(rect, height / 2f, height / 2f, mPaint);
        }
        float x = pad;
        for (Bitmap icon : left) {
            canvas.drawBitmap(icon, null, new RectF(x, top, x + iconSize, top + iconSize), null);
            x += iconSize + pad;
        }
        // ascent is negative, so the top of the text line meets the top of the icons.
        float baseline = top - font.ascent;
        // The black stroke is drawn first; the fill drawn over it leaves only the outer edge
        // showing.
        if (mDanmuType == DanmuType.OUTLINE) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * metrics.density);
            mPaint.setColor(0xFF000000);
            canvas.drawText(text, x, baseline, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setShadowLayer(2, 3, 3, 0x5A000000);
        }
        mPaint.setColor(powder.mColor);
        canvas.drawText(text, x, baseline, mPaint);
        // Cleared so the self frame below has no shadow.
        mPaint.clearShadowLayer();
        if (gift != null) {
            // x is at the start of the text here; the gift sits one pad after the text.
            x += textWidth + pad;
            canvas.drawBitmap(gift, null, new RectF(x, top, x + iconSize, top + iconSize), null);
        }
        // The frame takes the text's colour, which mPaint still holds.
        if (powder.mIsMyself) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(metrics.density);
            canvas.drawRoundRect(rect, height / 2f, height / 2f, mPaint);
        }
        shell.mBitmap = bitmap;
        return shell;
    }
}
