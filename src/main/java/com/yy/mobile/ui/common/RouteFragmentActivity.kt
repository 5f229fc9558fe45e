/*
 * Builds a screen from a PageInfo sent as a serialized string in the intent. ARouter injection
 * fills the string and the JSON service, then the lazy pageInfo parses it. The fragment entries
 * are sorted by location and shown as pager tabs when there are more than one, or in a single
 * container otherwise. Every page fragment is routed from its uri and receives this activity's
 * intent extras. The title bar appears only for a title, and may have a remote right icon that
 * routes a GotoAction.
 */
package com.yy.mobile.ui.common

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.home.FragmentInfo
import com.yy.mobile.ui.home.GotoAction
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.ui.utils.clicks
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.button.TintImageButton
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.so
import kotlinx.android.synthetic.main.activity_route_multi_fragment.*

@SuppressLint("Registered")
class RouteFragmentActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "RouteFragmentActivity"
    }

    @Autowired(name = "page_info")
    lateinit var activityInfoString: String

    @Autowired
    lateinit var jsonService: SerializationService


    // Parsed on first access, so both lateinit fields must already be injected; reading it before
    // inject throws UninitializedPropertyAccessException.
    val pageInfo: PageInfo by lazy {
        jsonService.parseObject(activityInfoString, PageInfo::class.java)
    }

    // Highest location comes first, e.g. locations 1, 3, 2 give tab order 3, 2, 1; the adapter and
    // the isSelected lookup both use this order.
    private val fragments: List<FragmentInfo> by lazy { pageInfo.fragments.sortedByDescending { it.location } }

    private fun fragment(uri: String): Fragment {
        // Each call creates a new fragment instance; the cast throws if the uri does not route to
        // a Fragment.
        return ARouter.getInstance().build(Uri.parse(uri)).with(this.intent?.extras).navigation() as Fragment
    }


    val routeTitleBar: SimpleTitleBar by lazy { findViewById<SimpleTitleBar>(R.id.routeTitleBar) }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first read of fragments below, because that lazy chain reads the
        // injected fields.
        ARouter.getInstance().inject(this)
        if (fragments.size > 1) {
            setContentView(R.layout.activity_route_multi_fragment)
            routeViewPager.adapter = RouteFragmentAdapter(fragments)
            routeTabStrip.setShouldExpand(pageInfo.shouldExpand)
            routeTabStrip.setViewPager(routeViewPager)
            // Picks the first flagged entry in sorted order; with none flagged the pager stays on
            // item 0.
            val index = fragments.indexOfFirst { it.isSelected }
            if (index != -1) {
                routeViewPager.currentItem = index
            }
        } else {
            setContentView(R.layout.activity_route_single_fragment)
            // With zero entries the single layout stays empty.
            if (fragments.size == 1) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.routeContainer, fragment(fragments.first().uri))
                        .commit()
            }
        }

        pageInfo.title?.isNotBlank().so {
            routeTitleBar.visibility = View.VISIBLE
            routeTitleBar.setTitlte(pageInfo.title)
            routeTitleBar.setLeftBtn(R.drawable.icon_nav_back) { finish() }
            if (pageInfo.titleRightIcon?.isNotBlank() == true) {
                // Inflated without a parent, so the root's layout params are not applied.
                val navRight = LayoutInflater.from(this).inflate(R.layout.layout_route_title_bar, null)
                Glide.with(this).load(pageInfo.titleRightIcon)
                        .into(navRight.findViewById<TintImageButton>(R.id.routeTitleRightView))
                navRight.findViewById<TintImageButton>(R.id.routeTitleRightView)
                        .clicks().subscribe({
                            // Read when the click happens; actions that are not GotoAction do
                            // nothing.
                            val action = pageInfo.titleRightAction
                            if (action is GotoAction) {
                                ARouter.getInstance().build(Uri.parse(action.uri))
                                        .with(action.argument)
                                        .navigation(this@RouteFragmentActivity)
                            }
                        }, RxUtils.errorConsumer(TAG))
                routeTitleBar.setRightView(navRight)
            }
        } ?: run {
            // Runs when the expression above yields null.
            routeTitleBar.visibility = View.GONE
        }
    }

    // Inner so it can reach supportFragmentManager and fragment(); getItem builds a fresh fragment
    // each time the pager asks for one.
    private inner class RouteFragmentAdapter(val fragments: List<FragmentInfo>) : FragmentPagerAdapter(supportFragmentManager) {

        override fun getItem(position: Int): Fragment {
            return fragment(fragments[position].uri)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            // A null title becomes an empty tab label.
            return fragments[position].title ?: ""
        }
    }

}
