/*
 * Checks the task-style right button of the web screen's title bar under Robolectric. The first
 * call draws it without animation, using the disabled colour and a 16 dp icon. A higher number
 * then counts up in steps on a highlight background before turning grey, while a lower number
 * replaces the text at once. The main looper is advanced by hand so the count-up runs inside the
 * test, and a TextWatcher records each shown value together with its background.
 */
package com.yy.mobile.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommTitleUICreatorTest {

    private static TextView button(JsSupportWebAcitivity page) {
        // The button text is the first child of the first child of common_title_right; the test
        // looks it up again after every setNavigationRightButton call instead of keeping the old
        // reference.
        ViewGroup right = (ViewGroup) page.findViewById(R.id.common_title_right);
        return (TextView) ((ViewGroup) right.getChildAt(0)).getChildAt(0);
    }

    private static int background(TextView button) {
        // Resource id the container's background was created from, read through its shadow, so it
        // can be compared with bg_corner_highlight and bg_corner_gray.
        return shadowOf(((ViewGroup) button.getParent()).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rightButtonCountsUpToItsNewNumber() {
        PluginHost host = new PluginHost(0);
        host.route("/Web/View", PluginHost.bundle("url", "about:blank"));
        JsSupportWebAcitivity page = (JsSupportWebAcitivity) host.launchStarted();
        String icon = "http://127.0.0.1:8880/task.png";
        // The 64 by 64 bitmap is placed in the ImageLoader cache under the icon url so the button
        // can draw it from the cache.
        ImageLoader.addBitmapToCache(icon, new BitmapDrawable(page.getResources(),
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)), null);

        // First shown: no animation; disabled is grey; the icon is 16 dp on the left.
        page.setNavigationRightButton("{\"title\":\"3\",\"enable\":false,\"style\":\"task\",\"img\":\"" + icon + "\"}", null);
        TextView button = button(page);
        assertEquals("3", button.getText().toString());
        // 0xffcccccc is the colour for enable false, and 0xff333333 (checked below) is the colour
        // for enable true.
        assertEquals(0xffcccccc, button.getCurrentTextColor());
        assertFalse(((ViewGroup) button.getParent()).isEnabled());
        Drawable left = button.getCompoundDrawables()[0];
        // 16 dp converted with the display density and rounded; at density 1 that is 16 px.
        int size = Math.round(16 * page.getResources().getDisplayMetrics().density);
        assertEquals(size, left.getBounds().width());

        // 3 to 13 counts up by 4, 3 and 3 with the button highlighted, then it turns grey again.
        page.setNavigationRightButton("{\"title\":\"13\",\"enable\":true,\"style\":\"task\"}", null);
        button = button(page);
        assertEquals(0xff333333, button.getCurrentTextColor());
        final TextView counter = button;
        final List<String> counted = new ArrayList<>();
        counter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counted.add(s + (background(counter) == R.drawable.bg_corner_highlight ? " highlighted" : ""));
            }
        });
        // Two seconds of main-looper time let the count finish: 3 to 13 shows 7, 10 and 13, steps
        // of 4, 3 and 3, all while highlighted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("7 highlighted", "10 highlighted", "13 highlighted"), counted);
        assertEquals(R.drawable.bg_corner_gray, background(button));

        // A lower number is shown at once.
        page.setNavigationRightButton("{\"title\":\"5\",\"enable\":true,\"style\":\"task\"}", null);
        assertEquals("5", button(page).getText().toString());
        assertNull(button(page).getAnimation());
    }
}
