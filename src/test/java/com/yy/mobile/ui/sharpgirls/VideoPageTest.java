/*
 * Robolectric tests that drive the video display activity the way the plugin host would open it,
 * then step the main looper's clock to check the page's views, window flags, requested
 * orientation, stream volume and toasts. Each test calls open with a source tag and an optional
 * bundle. The Before hook makes every shadow media player report the same clip, and the error test
 * replaces that provider with its own. The After hook closes whichever controller the latest open
 * built, so every test must open a page before it ends.
 */
package com.yy.mobile.ui.sharpgirls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.utils.IConnectivityCore.ConnectivityState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    private static final String URL = "https://127.0.0.1/v.mp4";
    private ActivityController<SharpGirlDisplayActivity> controller;
    private SharpGirlDisplayActivity page;

    @Before
    public void aVideoOf75Seconds() {
        // Each source reports a clip 75000 ms long that is ready 100 ms after preparation starts.
        // That is why the buffering bar is still up after 20 ms and gone after 120 ms, and why the
        // time label reads x/01:15.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(75000, 100));
    }

    /** The host's caller opens the page with URL; the page is destroyed after the test. */
    private void open(String from, Bundle extra) {
        PluginHost host = new PluginHost(0);
        Intent intent = new Intent(host.activity, SharpGirlDisplayActivity.class);
        intent.putExtra(SharpGirlDisplayActivity.ONLINE_VIDEO_URL, URL);
        intent.putExtra(SharpGirlDisplayActivity.VIDEO_FROM, from);
        intent.putExtra(SharpGirlDisplayActivity.EXTRA_BUNDLE, extra);
        host.activity.startActivity(intent);
        // startActivity on the host activity only records the intent; getNextStartedActivity takes
        // it back, and setup runs create, start and resume so the page is live before any check.
        controller = Robolectric.buildActivity(SharpGirlDisplayActivity.class, shadowOf(host.app).getNextStartedActivity()).setup();
        page = controller.get();
    }

    @After
    public void close() {
        // This uses the controller from the latest open, so a test that never opens a page ends
        // with a null controller here.
        controller.pause().stop().destroy();
    }

    private static void idle(long ms) {
        // The main looper runs on a paused clock, so delayed posts such as the progress ticker and
        // the hiding of the controls fire only when the test moves time forward by this many
        // milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int shown(int id) {
        return page.findViewById(id).getVisibility();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    private void rotate(String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        // Setting the qualifiers alone changes nothing the activity sees; configurationChange
        // hands the new configuration to the page as a real rotation would, and the fullscreen
        // checks that follow depend on it.
        controller.configurationChange(page.getResources().getConfiguration());
    }

    private boolean fullScreen() {
        return (page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private void loseNetwork() {
        // The connectivity manager is made to report no active network, so it agrees with the
        // event below, which carries the old state, wifi, and the new one, unavailable.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RxBus.getDefault().post(new IConnectivityClient_onConnectivityChange_EventArgs(ConnectivityState.ConnectedViaWifi, ConnectivityState.NetworkUnavailable));
    }

    @Test
    public void playsPausesSeeksGoesFullScreenAndBack() {
        Bundle extra = new Bundle();
        // With this flag set, the container is expected to fill the screen's height even in
        // portrait.
        extra.putBoolean(VLCVideoSimpleFragment.PARAM_PORTRAIT_FULLSCREEN, true);
        open("CHANNEL", extra);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.findViewById(R.id.video_view_container).getLayoutParams().height);
        idle(20);
        assertEquals(View.VISIBLE, shown(R.id.buffering_bar));
        idle(100);
        assertEquals(View.GONE, shown(R.id.buffering_bar));
        // When the clip is prepared, the controls show and the button shows the pause icon,
        // meaning the clip is playing.
        assertEquals(View.VISIBLE, shown(R.id.video_ctrl));
        assertEquals(R.drawable.mn_video_btn_pause, icon(R.id.btn_play_pause));
        TextView time = page.findViewById(R.id.time);
        idle(1000);
        // The label is elapsed over total time in mm:ss, so one second into the 75000 ms clip it
        // reads 00:01/01:15.
        assertEquals("00:01/01:15", time.getText().toString());
        idle(5000);
        // With no input for five seconds the controls hide, and a tap on the surface brings them
        // back.
        assertEquals(View.GONE, shown(R.id.video_ctrl));
        click(R.id.surface);
        assertEquals(View.VISIBLE, shown(R.id.video_ctrl));

        click(R.id.btn_play_pause);
        assertEquals(R.drawable.mn_video_btn_play, icon(R.id.btn_play_pause));
        String paused = time.getText().toString();
        idle(2000);
        // While paused, two seconds of clock leave the label exactly as it was.
        assertEquals(paused, time.getText().toString());
        click(R.id.btn_play_pause);
        assertEquals(R.drawable.mn_video_btn_pause, icon(R.id.btn_play_pause));

        // dragging moves the bar only; the player seeks on release
        SeekBar bar = page.findViewById(R.id.mediacontroller_progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(30000);
        // Because fromUser is true, only the label follows the thumb to 30000 ms. The player has
        // not moved, so a second later the ticker rewrites it back near the start, at 00:0x.
        listener.onProgressChanged(bar, 30000, true);
        assertEquals("00:30/01:15", time.getText().toString());
        idle(1000);
        assertTrue(time.getText().toString().startsWith("00:0"));
        // The progress is set again just before release so the seek uses 30000 ms whatever the
        // ticker wrote meanwhile; a second after the seek the label reads 00:3x.
        bar.setProgress(30000);
        listener.onStopTrackingTouch(bar);
        idle(1000);
        assertTrue(time.getText().toString().startsWith("00:3"));

        // full screen asks for landscape and fills the screen; Back asks for portrait, the back button then closes
        click(R.id.fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // Requesting landscape does not rotate anything under Robolectric, so the test rotates
        // itself before checking the fullscreen flag and the shrink icon.
        rotate("+land");
        assertTrue(fullScreen());
        assertEquals(R.drawable.button_suoxiao, icon(R.id.fullscreen));
        page.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        rotate("+port");
        assertFalse(fullScreen());
        assertEquals(R.drawable.button_fangda, icon(R.id.fullscreen));
        // The first Back only leaves full screen; the page stays open until its own back button is
        // pressed.
        assertFalse(page.isFinishing());
        click(R.id.btn_back_channel);
        assertTrue(page.isFinishing());
    }

    private void swipe(float dy) {
        View video = page.findViewById(R.id.surface);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 60}}) {
            // Three events share one down time and are spaced 0, 50 and 60 ms apart at x 100. The
            // move and up events sit dy pixels from y 100, so a negative dy is an upward swipe.
            // Each event is recycled once it has been dispatched.
            MotionEvent e = MotionEvent.obtain(t, t + step[1], step[0], 100, 100 + (step[1] > 0 ? dy : 0), 0);
            video.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void verticalSwipesSetTheVolume() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        open("CHANNEL", null);
        // a fifth of the screen's width up: 3 of 15 steps
        swipe(-64);
        // Starting from 7, an upward swipe of 64 px, three steps, gives 10.
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        swipe(128);
        // Then 128 px down is twice that distance, six steps down, so 10 − 6 = 4.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lostNetworkToastsInPortraitAndTurnsLandscapeBack() {
        open("CHANNEL", null);
        // The wifi info is saved before loseNetwork clears it, so the second page can start with a
        // network again.
        NetworkInfo wifi = ((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        loseNetwork();
        assertEquals(page.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
        // The first page is closed here because the test opens a second one; the After hook closes
        // that one.
        close();

        // not from a channel: the page opens in landscape, and back leaves it at once
        ShadowToast.reset();
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        open("SHARE", null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        rotate("+land");
        // The page is given the 100 ms it needs to prepare the clip before the network drops.
        idle(100);
        loseNetwork();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        // In landscape, losing the network turns the page back to portrait and shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
        click(R.id.btn_back_channel);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anErrorIsRetriedFiveTimes() {
        AtomicInteger tries = new AtomicInteger();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Each attempt must load the same URL, and each one fails 500 ms into playback.
            assertEquals(DataSource.toDataSource(URL), source);
            tries.incrementAndGet();
            MediaInfo info = new MediaInfo(75000, 100);
            info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        open("CHANNEL", null);
        idle(10000);
        // Six tries are the first attempt plus five retries. After the last failure the button is
        // left showing the play icon.
        assertEquals(6, tries.get());
        assertEquals(R.drawable.mn_video_btn_play, icon(R.id.btn_play_pause));
    }
}
