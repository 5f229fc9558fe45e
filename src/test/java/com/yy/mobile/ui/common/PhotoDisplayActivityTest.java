package com.yy.mobile.ui.common;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.widget.photoView.PhotoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoDisplayActivityTest {
    private HttpServer server;
    private byte[] png;
    private PluginHost host;

    @Before
    public void serveAPicture() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        host = new PluginHost(0);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private PhotoDisplayActivity open(Bundle extras) {
        host.route("/common/PhotoDisplayActivity", extras);
        PhotoDisplayActivity page = (PhotoDisplayActivity) host.launchStarted();
        host.settle();
        return page;
    }

    /** Clicks the title bar's save button and waits for the toast that tells how it went. */
    private String save(PhotoDisplayActivity page) throws InterruptedException {
        ViewGroup right = page.findViewById(R.id.simple_title_right);
        right.getChildAt(0).performClick();
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            host.settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private File[] saved() {
        return new File(BasicConfig.getInstance().getRootDir(), "saved").listFiles();
    }

    @Test
    public void routeShowsTheServedPictureAndSavesIt() throws Exception {
        PhotoDisplayActivity page = open(PluginHost.bundle("photoUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png"));
        PhotoView photo = page.findViewById(R.id.photo_container);
        assertEquals(300, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(200, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

        String toast = save(page);
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertArrayEquals(png, Files.readAllBytes(files[0].toPath()));
        assertEquals("图片保存至" + files[0].getParent(), toast);
    }

    @Test
    public void emptyUrlShowsTheDefaultPictureAndSavesNothing() throws Exception {
        Bundle extras = PluginHost.bundle("photoUrl", "");
        extras.putInt(PhotoDisplayActivity.PHOTO_DEFAULT_DRAWABLE_ID, R.drawable.icon_default_live);
        PhotoDisplayActivity page = open(extras);
        PhotoView photo = page.findViewById(R.id.photo_container);
        assertEquals(R.drawable.icon_default_live, shadowOf(photo.getDrawable()).getCreatedFromResId());

        assertEquals("保存失败!", save(page));
        File[] files = saved();
        assertTrue(files == null || files.length == 0);
    }

    private static void touch(View v, int action, long downTime, long time, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v, long t, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, t, t, x, y);
        touch(v, MotionEvent.ACTION_UP, t, t + 50, x, y);
    }

    @Test
    public void doubleTapAndPinchZoomAndATapAtScaleOneCloses() {
        PhotoDisplayActivity page = open(PluginHost.bundle("photoUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png"));
        PhotoView photo = page.findViewById(R.id.photo_container);
        float cx = photo.getWidth() / 2f;
        float cy = photo.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // double tap: medium scale; a tap while zoomed does not close
        tap(photo, t, cx, cy);
        tap(photo, t + 150, cx, cy);
        assertEquals(photo.getMediumScale(), photo.getScale(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        t = SystemClock.uptimeMillis();
        tap(photo, t, cx, cy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(page.isFinishing());
        // double taps step on to the maximum, then back to 1
        t = SystemClock.uptimeMillis();
        tap(photo, t, cx, cy);
        tap(photo, t + 150, cx, cy);
        assertEquals(photo.getMaximumScale(), photo.getScale(), 0.01f);
        tap(photo, t + 600, cx, cy);
        tap(photo, t + 750, cx, cy);
        assertEquals(1f, photo.getScale(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // pinch: the fingers move 1.5 times as far apart, then back
        t = SystemClock.uptimeMillis();
        pinch(photo, t, cx, cy, 180, 270);
        // the detector starts scaling once the fingers have moved past its slop: 225 px to 270 px
        assertEquals(1.2f, photo.getScale(), 0.01f);
        pinch(photo, t + 1000, cx, cy, 270, 180);
        assertEquals(1f, photo.getScale(), 0.01f);

        t = SystemClock.uptimeMillis() + 2000;
        tap(photo, t, cx, cy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(page.isFinishing());
    }

    private static void pinch(View v, long t, float cx, float cy, float fromSpan, float toSpan) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        touch(v, MotionEvent.ACTION_DOWN, t, t, cx - fromSpan / 2, cy);
        float[] spans = {fromSpan, fromSpan, (fromSpan + toSpan) / 2, toSpan, toSpan};
        int[] actions = {MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int p = 0; p < 2; p++) {
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = cx + (p == 0 ? -1 : 1) * spans[i] / 2;
                coords[p].y = cy;
                coords[p].pressure = 1;
                coords[p].size = 1;
            }
            MotionEvent e = MotionEvent.obtain(t, t + 20 * (i + 1), actions[i], 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        touch(v, MotionEvent.ACTION_UP, t, t + 200, cx - toSpan / 2, cy);
    }
}
