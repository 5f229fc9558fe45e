/*
 * Checks the first page of the report flow: ReportTypeFragment lists the report types held by the
 * report-config core, and a tap on a row tells the page listener which type was chosen. The test
 * builds a three-page ReportViewPager by hand, with a listener that records the type and turns the
 * pager. It settles the host after each config change so the list redraws. It ends by checking
 * that a swipe back on page 2 leaves the pager where it is.
 */
package com.yy.mobile.ui.report;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.report.config.IReportListConfigCore;
import com.yymobile.core.report.config.ReportListConfigCoreImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTypeFragmentTest {

    /** The host's report panel: the pages in a ReportViewPager, which the list page turns. */
    @Test
    public void theConfiguredTypesAreListedAndATapTurnsToPage2WithThatType() {
        PluginHost host = new PluginHost(10001);
        // The core is cast to its implementation so types can be set directly. The empty map gives
        // the empty state checked below.
        ReportListConfigCoreImpl config = (ReportListConfigCoreImpl) ICoreManagerBase.getCore(IReportListConfigCore.class);
        config.setReportTypes(new LinkedHashMap<Integer, String>());
        host.settle();

        final ReportViewPager pager = new ReportViewPager(host.activity);
        pager.setId(View.generateViewId());
        ReportTypeFragment types = ReportTypeFragment.newInstance();
        // Only the first page is tested. The two blank fragments exist so that REPORT_PAGE_2 is a
        // valid index for the pager.
        final List<Fragment> pages = Arrays.asList(types, new Fragment(), new Fragment());
        pager.setAdapter(new FragmentPagerAdapter(host.activity.getSupportFragmentManager()) {
            public Fragment getItem(int i) { return pages.get(i); }
            public int getCount() { return pages.size(); }
        });
        final List<Integer> chosen = new ArrayList<>();
        types.setReportViewPageChangedListener(new ReportViewPageChangedListener() {
            public void onReportViewPageChanged(int page, int type) { chosen.add(type); pager.setCurrentItem(page); }
            public void onReportViewPageSubmited(int page, boolean isSuccess, String desc) { }
            public void onReportViewPageClosed() { }
        });
        ((ViewGroup) host.activity.findViewById(android.R.id.content + 1)).addView(pager);
        host.settle();

        // nothing configured: an empty list without its bottom line
        View bottomLine = types.getView().findViewById(R.id.line_im_type_bottom);
        assertEquals(0, ((ListView) types.getView().findViewById(R.id.lv_im_report_types)).getCount());
        assertEquals(View.GONE, bottomLine.getVisibility());

        LinkedHashMap<Integer, String> configured = new LinkedHashMap<>();
        configured.put(3, "色情低俗");
        configured.put(7, "辱骂他人");
        configured.put(9, "其他");
        config.setReportTypes(configured);
        host.settle();
        // The rows follow the configured entries: keys 3, 7 and 9 give these three titles in turn.
        assertEquals(Arrays.asList("色情低俗", "辱骂他人", "其他"), PluginHost.visibleTexts(types.getView()));
        assertEquals(View.VISIBLE, bottomLine.getVisibility());

        ((ListView) types.getView().findViewById(R.id.lv_im_report_types)).getChildAt(1).performClick();
        host.settle();
        assertEquals(Arrays.asList(7), chosen);
        assertEquals(ReportViewPageChangedListener.REPORT_PAGE_2, pager.getCurrentItem());
        // a row that the list recycles for another position reports that position's type
        ListView list = types.getView().findViewById(R.id.lv_im_report_types);
        // Row 0's view is passed to getView as the recycled view for position 2. The click must
        // report 9, so the row's click handler uses the position it was bound to last, not the one
        // it was created for.
        list.getAdapter().getView(2, list.getChildAt(0), list).performClick();
        assertEquals(Arrays.asList(7, 9), chosen);

        // a swipe back, once the page has settled, does not turn it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // Each entry is an action and an x coordinate, and y stays 200. The finger moves from 100
        // to 600, which drags toward the previous page.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // Arguments are evaluated left to right. Each event's down time is therefore the old
            // t, and its event time is 20 ms later, which also becomes the next t.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, (int) e[0], e[1], 200, 0));
        }
        host.settle();
        assertEquals(ReportViewPageChangedListener.REPORT_PAGE_2, pager.getCurrentItem());
    }
}
