// Stand-in for the view accessors that Kotlin Android Extensions generates for layout activity_route_multi_fragment.
package kotlinx.android.synthetic.main.activity_route_multi_fragment

import android.app.Activity
import android.support.v4.view.ViewPager
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.widget.TabStrip

/**
 * This stub looks the view up on every call; Kotlin Android Extensions caches it.
 */
val Activity.routeViewPager: ViewPager get() = findViewById(R.id.routeViewPager)

val Activity.routeTabStrip: TabStrip get() = findViewById(R.id.routeTabStrip)
