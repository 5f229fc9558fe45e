/*
 * Tests the barrage view with real graphics. A subclass hooks each drawn frame to record the order
 * in which bullets first appear, the last x of each, and whether a bullet was ever drawn over one
 * still running ahead of it in its lane. The view draws on its own thread, which writes these
 * fields, so they are concurrent collections and a volatile flag, and tests wait until that thread
 * stops. The last test checks the paint passes the bottom text view makes for its outline and
 * shadow attributes.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class BarrageViewTest {
    /** The bullets in the order they were first drawn. */
    private final List<IconAnimationView.IconAnimation> ran = new CopyOnWriteArrayList<>();
    /**
     * The x at which each bullet was last drawn; the overlap check reads it for the bullets ahead.
     */
    private final Map<IconAnimationView.IconAnimation, Float> lastX = new ConcurrentHashMap<>();
    /** Whether a bullet was drawn over one ahead of it in its lane. */
    private volatile boolean overlapped;

    /** The live room's barrage, laid over its screen. */
    private BarrageView barrage(PluginHost host) {
        BarrageView view = new BarrageView(host.activity) {
            @Override
            protected void frameDrew(IconAnimationView.IconAnimation animation, IconAnimationView.IconFrameHolds frame) {
                if (!ran.contains(animation)) {
                    ran.add(animation);
                }
                // A bullet counts as ahead when it is a different one that is still running, in
                // the same lane, and last drawn at or left of this frame. It overlaps when its
                // right edge passes this frame's x. For example, one at x 10 that is 100 px wide
                // overlaps a frame at x 50, because 110 > 50.
                for (IconAnimationView.IconAnimation ahead : ran) {
                    Float x = lastX.get(ahead);
                    if (ahead != animation && x != null && x <= frame.x && ahead.frameIndex < ahead.frameCount && ahead.getY()[0] == frame.y) {
                        overlapped |= x + ahead.target.getWidth() > frame.x;
                    }
                }
                lastX.put(animation, frame.x);
                // The super call keeps the view's own frame handling going after the checks.
                super.frameDrew(animation, frame);
            }
        };
        ((ViewGroup) host.activity.findViewById(android.R.id.content + 1)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static void waitForAll(BarrageView view) throws InterruptedException {
        // This polls every 10 ms up to 1000 times, ten seconds in all, and fails if the drawing
        // thread is still running.
        for (int i = 0; i < 1000 && !view.isThreadStopped(); i++) {
            Thread.sleep(10);
        }
        assertTrue(view.isThreadStopped());
    }

    private static Bitmap icon(int color) {
        // An 8×8 bitmap filled with one colour stands for an avatar or gift icon.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void bulletsFromEveryCallRunOnceFiredAndStopWhenCeased() throws Exception {
        PluginHost host = new PluginHost(0);
        BarrageView view = barrage(host);
        view.onPubText("waits for fire", 300);
        Thread.sleep(100);
        // Text sent before fire is held back rather than drawn.
        assertTrue(ran.isEmpty());

        view.fire();
        Vector<Bitmap> icons = new Vector<>();
        icons.add(icon(Color.RED));
        view.onPubText("avatar", 300, Color.BLUE, icon(Color.GREEN));
        view.onPubText("typed", 300, Color.BLUE, icon(Color.GREEN), GunPowder.TYPE_SHORT_VIDEO);
        view.onPubText("mine", 300, Color.BLUE, null, GunPowder.TYPE_SHORT_VIDEO, true);
        view.onPubText("gift", 300, Color.BLUE, icon(Color.GREEN), icon(Color.YELLOW));
        view.onPubText("icons", 300, Color.WHITE, icons);
        view.onTextCommentToSend("comment", 3, true, false, "2");
        view.onTextAboutToSend("about to send", 300, false);
        waitForAll(view);
        // Eight bullets ran: the seven sent after fire and the one held back before it.
        assertEquals(8, ran.size());
        // the small-text bullet of one's own keeps to the lanes' height
        for (IconAnimationView.IconAnimation a : ran) {
            assertEquals(ran.get(0).target.getHeight(), a.target.getHeight());
        }
        // The view's height is set to eight bullet heights plus 4 dp, within 1 px.
        assertEquals(ran.get(0).target.getHeight() * 8 + view.getResources().getDisplayMetrics().density * 4,
                view.getLayoutParams().height, 1);

        view.ceaseFire();
        view.onPubText("after cease", 300);
        Thread.sleep(100);
        // clear drops the text sent after ceaseFire, so it never runs.
        view.clear();
        view.onBarrageSwitch(true);
        view.onPubText("switched on", 300);
        waitForAll(view);
        // Switching the barrage on lets new text run again, bringing the total to 9.
        assertEquals(9, ran.size());
        view.onBarrageSwitch(false);
        view.onPubText("switched off", 300);
        Thread.sleep(100);
        // Switched off, new text is dropped and the count stays at 9.
        assertEquals(9, ran.size());
    }

    @Test
    public void aLaneTakesOneBulletAtATimeAndSkipsEmptyOnes() throws Exception {
        PluginHost host = new PluginHost(0);
        BarrageView view = barrage(host);
        view.setLines(1);
        view.fire();
        view.onPubText("a long first bullet in the only lane", 300);
        view.onPubText("next", 300);
        waitForAll(view);
        assertEquals(2, ran.size());
        assertFalse(overlapped);
        // The second bullet runs in the same lane as the first and is never drawn over it, so it
        // waited for the lane.
        assertEquals(ran.get(0).getY()[0], ran.get(1).getY()[0], 0);

        // the lane's bullet ends while an empty one waits before the next: the lane goes on with the next
        view.ceaseFire();
        view.onPubText("", 300);
        view.onPubText("after the empty one", 300);
        // A bullet at lane 0's y is ended through a listener made on the view, as the drawing
        // thread ends one. The empty text is then skipped and the next text takes the lane, making
        // three, and the ended bullet's bitmap is recycled.
        IconAnimationView.IconAnimation ended = view.createAnimation(icon(Color.RED)).y(ran.get(0).getY()[0]);
        BarrageView.AnimationListenerImpl lane = view.new AnimationListenerImpl();
        ended.setListener(lane);
        lane.onAnimationEnd(ended);
        waitForAll(view);
        assertEquals(3, ran.size());
        assertTrue(ended.target.isRecycled());
    }

    /** Records the colour, style and boldness of each text pass. */
    private static List<String> passes(BottomTextView text) {
        List<String> passes = new ArrayList<>();
        text.setText("barrage");
        text.measure(400, 60);
        text.layout(0, 0, 400, 60);
        // The canvas records every drawText call instead of drawing. Each entry is the paint's
        // colour in hex and its style, plus " bold" and " shadow" when those are set.
        text.draw(new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence t, int start, int end, float x, float y, Paint paint) {
                passes.add(Integer.toHexString(paint.getColor()) + " " + paint.getStyle() + (paint.isFakeBoldText() ? " bold" : "")
                        + (paint.getShadowLayerRadius() > 0 ? " shadow" : ""));
            }
        });
        return passes;
    }

    @Test
    public void bottomTextDrawsTheOutlineOrShadowItsAttributesGive() {
        PluginHost host = new PluginHost(0);
        BottomTextView outlined = new BottomTextView(host.activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isDrawSide, "true").addAttribute(R.attr.outerColor, "#ff000000")
                .addAttribute(R.attr.innnerColor, "#ffff0000").build());
        // With outline drawing on, there are two passes: the outer colour, bold, first, then the
        // inner colour, both filled and stroked.
        assertEquals(List.of("ff000000 FILL_AND_STROKE bold", "ffff0000 FILL_AND_STROKE"), passes(outlined));
        BottomTextView shadowed = new BottomTextView(host.activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.defaultColor, "#ff00ff00").build());
        // Without it, a single filled pass in the default colour carries a shadow.
        assertEquals(List.of("ff00ff00 FILL shadow"), passes(shadowed));
    }
}
