/*
 * Tests small image helpers: the combo task icon for a level, loading a logo over a nine-patch
 * placeholder, stacking a view under a screenshot, and cropping the middle of a bitmap to a ratio.
 * Native graphics mode makes the pixel reads real, so colours at chosen points prove where each
 * part was drawn.
 */
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.plugin.pluginunionmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ImageHelpersTest {

    @Test
    public void comboTaskIconsForLevelsOneToNine() {
        int[] icons = {R.drawable.feiji_icon01_32, R.drawable.feiji_icon02_32, R.drawable.feiji_icon03_32,
                R.drawable.feiji_icon04_32, R.drawable.feiji_icon05_32, R.drawable.feiji_icon06_32,
                R.drawable.feiji_icon07_32, R.drawable.feiji_icon08_32, R.drawable.feiji_icon09_32};
        for (int level = 1; level <= 9; level++) {
            // Level n maps to entry n − 1 of the nine icons, and levels outside 1 to 9, such as 0
            // and 10, give 0.
            assertEquals(icons[level - 1], ImageUtils.getComboTaskIconId(level));
        }
        assertEquals(0, ImageUtils.getComboTaskIconId(0));
        assertEquals(0, ImageUtils.getComboTaskIconId(10));
    }

    @Test
    public void corpLogoReplacesItsNinePatchBackgroundOnlyWhenItLoads() throws Exception {
        File png = File.createTempFile("logo", ".png");
        // A real 40×30 PNG on disk is loaded through its file URI.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        PluginHost host = new PluginHost(0);
        RecycleImageView logo = new RecycleImageView(host.activity, null, 0);
        ImageUtils.loadCorpImageWithNineBg(logo, png.toURI().toString(), R.drawable.bg_corner_gray);
        // The placeholder is set at once; only after settle runs the load is the background
        // removed and the 40 px wide image shown.
        assertEquals(R.drawable.bg_corner_gray, shadowOf(logo.getBackground()).getCreatedFromResId());
        host.settle();
        assertNull(logo.getBackground());
        assertEquals(40, logo.getDrawable().getIntrinsicWidth());

        RecycleImageView missing = new RecycleImageView(host.activity, null, 0);
        ImageUtils.loadCorpImageWithNineBg(missing, png.toURI() + ".none", R.drawable.bg_corner_gray);
        host.settle();
        // A file that does not exist leaves the placeholder in place.
        assertEquals(R.drawable.bg_corner_gray, shadowOf(missing.getBackground()).getCreatedFromResId());
    }

    @Test
    public void screenshotStacksAViewUnderTheScreen() {
        PluginHost host = new PluginHost(0);
        TextView below = new TextView(host.activity);
        below.setBackgroundColor(Color.RED);
        below.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        // The view is measured and laid out at 320×50 so it has a size to draw.
        below.layout(0, 0, 320, 50);
        host.activity.getWindow().getDecorView().setBackgroundColor(Color.BLUE);

        Map<String, Bitmap> shots = new ScreenShotUtils().combineView(host.activity, 100, below);
        Bitmap first = shots.get("gallery_combine_photo_first");
        Bitmap stacked = shots.get("gallery_combine_photo_final");
        assertEquals(320, first.getWidth());
        // The first shot is the top 100 px of the 320 px wide screen.
        assertEquals(100, first.getHeight());
        assertEquals(320, stacked.getWidth());
        // The stacked shot is 100 + 50 = 150 px high. Row 90 lies in the blue screen part and row
        // 110 in the red view below it.
        assertEquals(150, stacked.getHeight());
        assertEquals(Color.BLUE, stacked.getPixel(10, 90));
        assertEquals(Color.RED, stacked.getPixel(10, 110));
        // A view that was never laid out has no size, so no final shot is made.
        assertNull(new ScreenShotUtils().combineView(host.activity, 100, new TextView(host.activity)).get("gallery_combine_photo_final"));
    }

    @Test
    public void cropKeepsTheMiddleAtTheGivenRatio() {
        Bitmap wide = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        for (int x = 100; x < 300; x++) {
            for (int y = 50; y < 150; y++) {
                wide.setPixel(x, y, Color.GREEN);
            }
        }
        // For ratio 1 the 400×200 bitmap is cut to 200×200 starting at x 100, so pixel (0, 100)
        // comes from (100, 100), inside the green block.
        Bitmap square = BitmapUtils.cropBitmap(wide, 1f);
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        assertEquals(Color.GREEN, square.getPixel(0, 100));
        // For ratio 4 it is cut to 400×100 starting at y 50, so pixel (100, 0) comes from (100,
        // 50), which is green.
        Bitmap flat = BitmapUtils.cropBitmap(wide, 4f);
        assertEquals(400, flat.getWidth());
        assertEquals(100, flat.getHeight());
        assertEquals(Color.GREEN, flat.getPixel(100, 0));
        // When the bitmap already has the ratio, 400 / 200 = 2, the same instance is returned.
        assertSame(wide, BitmapUtils.cropBitmap(wide, 2f));
    }
}
