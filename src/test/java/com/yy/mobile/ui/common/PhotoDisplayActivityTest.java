/*
 * Tests the photo viewer against a real local HTTP server that serves a generated 300x200 PNG.
 * @Before starts the server on a free port, builds the URL and makes a host. open routes to the
 * activity and keeps its PhotoView for the checks. The tests check the shown bitmap, saving into
 * the "saved" folder and its toast, and gestures built from hand-made MotionEvents.
 */
package com.yy.mobile.ui.common;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoDisplayActivityTest {
    private HttpServer server;
    private String url;
    /**
     * The exact bytes served, later compared with the saved file.
     */
    private byte[] png;
    private PluginHost host;
    private PhotoDisplayActivity page;
    private PhotoView photo;

    @Before
    public void serveAPicture() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image; only its size is checked on the shown bitmap.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            // The content length is the known byte count, so the client reads the whole body.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png";
        host = new PluginHost(0);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void open(Bundle extras) {
        host.route("/common/PhotoDisplayActivity", extras);
        page = (PhotoDisplayActivity) host.launchStarted();
        // Settling here lets the picture load before the assertions read the PhotoView.
        host.settle();
        photo = page.findViewById(R.id.photo_container);
    }

    /** Clicks the title bar's save button and waits for the toast that tells how it went. */
    private String save() throws InterruptedException {
        ((ViewGroup) page.findViewById(R.id.simple_title_right)).getChildAt(0).performClick();
        // Polls every 10 ms, up to 500 times (about 5 s), until any toast appears. The result may
        // be null if none did.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            host.settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private File[] saved() {
        File[] files = new File(BasicConfig.getInstance().getRootDir(), "saved").listFiles();
        // listFiles gives null when the folder is missing, so a save that never ran reads as zero
        // files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void routeShowsTheServedPictureAndSavesIt() throws Exception {
        open(PluginHost.bundle("photoUrl", url));
        // ImmersionBar: a black status bar, the page kept below it
        assertEquals(Color.BLACK, page.getWindow().getStatusBarColor());
        assertTrue(page.findViewById(android.R.id.content).getPaddingTop() > 0);
        assertEquals(300, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(200, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

        String toast = save();
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertArrayEquals(png, Files.readAllBytes(files[0].toPath()));
        // The success toast names the folder the file was written into.
        assertEquals("图片保存至" + files[0].getParent(), toast);
    }

    /**
     * With an empty URL the PhotoView shows the drawable named in the extras. Saving then toasts a
     * failure and writes no file.
     */
    @Test
    public void emptyUrlShowsTheDefaultPictureAndSavesNothing() throws Exception {
        Bundle extras = PluginHost.bundle("photoUrl", "");
        extras.putInt(PhotoDisplayActivity.PHOTO_DEFAULT_DRAWABLE_ID, R.drawable.icon_default_live);
        open(extras);
        assertEquals(R.drawable.icon_default_live, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertEquals("保存失败!", save());
        assertEquals(0, saved().length);
    }

    /** One event with a finger at each x, across the middle of the picture. */
    private void touch(long down, long time, int action, float... xs) {
        // Pointer ids are the array indexes, so the pointer-up at index 1 lifts the second finger.
        PointerProperties[] props = new PointerProperties[xs.length];
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = photo.getHeight() / 2f;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // x and y precision 1; all other metadata fields are 0.
        MotionEvent e = MotionEvent.obtain(down, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        photo.dispatchTouchEvent(e);
        // Returns the event to the pool once dispatched.
        e.recycle();
    }

    private void tap(long t) {
        // A tap is a down and an up 50 ms apart at the view's centre.
        touch(t, t, MotionEvent.ACTION_DOWN, photo.getWidth() / 2f);
        touch(t, t + 50, MotionEvent.ACTION_UP, photo.getWidth() / 2f);
    }

    /**
     * First one finger goes down, then a second finger goes down 20 ms later, and then both move
     * through the given spans. For spans 180, 225, 270 the fingers sit at cx±90, cx±112.5 and
     * cx±135. Both lift at cx±90 whatever the spans were.
     */
    private void pinch(long t, float... spans) {
        float cx = photo.getWidth() / 2f;
        touch(t, t, MotionEvent.ACTION_DOWN, cx - spans[0] / 2);
        for (int i = 0; i < spans.length; i++) {
            // On the first step the second pointer goes down: index 1 is shifted into the action.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            touch(t, t + 20 * i, action, cx - spans[i] / 2, cx + spans[i] / 2);
        }
        touch(t, t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 90, cx + 90);
        touch(t, t + 220, MotionEvent.ACTION_UP, cx - 90);
    }

    private static void idle() {
        // Advances the main looper by 500 ms so pending animations and tap timeouts finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Two taps 150 ms apart are a double tap and zoom to medium scale. A single tap then leaves
     * the page open because the scale is not 1. A tap at scale 1 closes the page.
     */
    @Test
    public void doubleTapAndPinchZoomAndATapAtScaleOneCloses() {
        open(PluginHost.bundle("photoUrl", url));
        long t = SystemClock.uptimeMillis();
        tap(t);
        tap(t + 150);
        assertEquals(photo.getMediumScale(), photo.getScale(), 0.01f);
        idle();
        tap(SystemClock.uptimeMillis());
        idle();
        assertFalse(page.isFinishing());
        // double taps step on to the maximum, then back to 1
        t = SystemClock.uptimeMillis();
        tap(t);
        tap(t + 150);
        assertEquals(photo.getMaximumScale(), photo.getScale(), 0.01f);
        tap(t + 600);
        tap(t + 750);
        // The third double tap steps back from maximum to exactly 1.
        assertEquals(1f, photo.getScale(), 0f);
        idle();

        // the detector scales once the fingers have moved past its slop: from 225 px apart to 270
        pinch(SystemClock.uptimeMillis(), 180, 225, 270);
        // 270 / 225 = 1.2; the move from 180 to 225 only crosses the detector's slop.
        assertEquals(1.2f, photo.getScale(), 0.01f);
        pinch(SystemClock.uptimeMillis() + 1000, 270, 225, 180);
        assertEquals(1f, photo.getScale(), 0.01f);
        idle();
        tap(SystemClock.uptimeMillis());
        idle();
        assertTrue(page.isFinishing());
    }
}
