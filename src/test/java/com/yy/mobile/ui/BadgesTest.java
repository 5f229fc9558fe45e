/*
 * Robolectric tests of two badge classes. HangerView wraps its target in a FrameLayout that takes
 * the target's place and size and draws the badge at the top-right; it leaves the old frame when
 * moved and adds nothing when the target has no parent. BadgeNode unread counts add up through the
 * tree, and reading a node removes only its own count from itself and its ancestors.
 */
package com.yy.mobile.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yy.mobile.example.PluginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BadgesTest {

    @Test
    public void hangerViewPinsABadgeToTheTargetsTopRight() {
        Context context = new PluginHost(0).activity;
        LinearLayout row = new LinearLayout(context);
        View first = new View(context);
        View tab = new View(context);
        row.addView(first);
        // The tab is 40 by 30, the size the wrapper must take over.
        row.addView(tab, new LinearLayout.LayoutParams(40, 30));

        HangerView badge = new HangerView(context);
        badge.setTargetView(tab);
        // The tab is wrapped in a frame that takes its place and size; the badge sits on top of it.
        FrameLayout wrapper = (FrameLayout) row.getChildAt(1);
        assertEquals(2, row.getChildCount());
        assertEquals(40, wrapper.getLayoutParams().width);
        assertSame(tab, wrapper.getChildAt(0));
        assertSame(badge, HangerView.findFrom(wrapper));
        // Measured and laid out at exactly 40 by 30, the badge's right edge is 40 and its top 0:
        // the top-right corner.
        wrapper.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        wrapper.layout(0, 0, 40, 30);
        assertEquals(40, badge.getRight());
        assertEquals(0, badge.getTop());

        // Moved onto a view that a frame already holds: it leaves the old frame and joins that one.
        FrameLayout frame = new FrameLayout(context);
        View icon = new View(context);
        frame.addView(icon);
        // The icon's existing frame is used as it is, with no new wrapper; the badge leaves the
        // earlier wrapper.
        badge.setTargetView(icon);
        assertNull(HangerView.findFrom(wrapper));
        assertSame(badge, HangerView.findFrom(frame));
        assertNull(HangerView.findFrom(row));

        // A target with no parent gets no badge.
        badge.setTargetView(new View(context));
        // A target with no parent has nowhere to be wrapped, so the badge ends up with no parent.
        assertNull(badge.getParent());
    }

    /**
     * Parents are set after construction, because a node needs its children when it is built.
     */
    private static BadgeNode node(int count, BadgeNode parent, BadgeNode... children) {
        BadgeNode node = new BadgeNode();
        node.setUnReadCount(count);
        node.setParent(parent);
        node.setChild(Arrays.asList(children));
        return node;
    }

    @Test
    public void readingANodeLowersItsAncestorsByWhatItHeld() {
        BadgeNode c = node(4, null);
        BadgeNode a = node(2, null, c);
        BadgeNode b = node(3, null);
        BadgeNode parent = node(1, null, a, b);
        BadgeNode root = node(0, null, parent);
        a.setParent(parent);
        b.setParent(parent);
        c.setParent(a);
        parent.setParent(root);
        // A node's count is its own plus its descendants': 0 + 1 + 2 + 3 + 4 gives 10 at the root.
        assertEquals(10, root.getUnReadCount());

        a.read();
        // Reading a removes only its own 2: a keeps c's 4, and parent and root drop from 10 to 8.
        assertEquals(4, a.getUnReadCount());
        assertEquals(8, parent.getUnReadCount());
        assertEquals(8, root.getUnReadCount());
        b.read();
        c.read();
        // Reading b (3) and c (4) leaves only parent's own 1.
        assertEquals(1, root.getUnReadCount());
    }
}
